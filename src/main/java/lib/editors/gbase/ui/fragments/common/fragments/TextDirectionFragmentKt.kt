/*
 * Renders two labeled buttons, left-to-right and right-to-left, inside a `NestedColumn`. A button
 * is highlighted only when `isRtl` matches it, and each click reports its fixed direction through
 * `onClick`.
 */
@file:JvmName("TextDirectionFragmentKt")

package lib.editors.gbase.ui.fragments.common.fragments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.NestedColumn
import app.ui.ResourceLabeledButton
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.res

@Composable
internal fun TextDirectionScreen(
    isRtl: Boolean?,
    onClick: (isRtl: Boolean) -> Unit
) {
    NestedColumn {
        // `icon` and `selected` are true only when `isRtl` is exactly false; a null `isRtl` leaves
        // both buttons unmarked.
        ResourceLabeledButton(
            titleResId = R.string.text_direction_ltr,
            icon = isRtl == false,
            painterResourceId = res().getIcon("ic_text_direction_ltr"),
            selected = isRtl == false,
            onClick = remember(onClick) { { onClick.invoke(false) } },
        )
        ResourceLabeledButton(
            titleResId = R.string.text_direction_rtl,
            icon = isRtl == true,
            painterResourceId = res().getIcon("ic_text_direction_rtl"),
            selected = isRtl == true,
            onClick = remember(onClick) { { onClick.invoke(true) } },
        )
    }
}
