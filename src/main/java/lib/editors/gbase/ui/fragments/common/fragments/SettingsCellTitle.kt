package lib.editors.gbase.ui.fragments.common.fragments

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.ListItemWithTrailing

/** A settings row with a title and a trailing icon. */
@Composable
fun SettingsCellTitle(@StringRes titleRes: Int, trailingIconProvider: @Composable () -> Unit) =
    ListItemWithTrailing(title = stringResource(titleRes), trailing = { trailingIconProvider() })
