@file:JvmName("TextDirectionFragmentKt")

package lib.editors.gbase.ui.fragments.common.fragments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.NestedColumn
import app.ui.ResourceLabeledButton
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.res

/**
 * Two mutually exclusive direction buttons. A null isRtl leaves both unselected.
 */
@Composable
internal fun TextDirectionScreen(
    isRtl: Boolean?,
    onClick: (isRtl: Boolean) -> Unit
) {
    NestedColumn {
        // remember keyed on onClick keeps each click lambda stable across recompositions and
        // rebuilds it only when onClick changes.
        ResourceLabeledButton(
            textRes = R.string.text_direction_ltr,
            iconRes = res().getIcon("ic_text_direction_ltr"),
            selected = isRtl == false,
            onCLick = remember(onClick) { { onClick.invoke(false) } },
        )
        ResourceLabeledButton(
            textRes = R.string.text_direction_rtl,
            iconRes = res().getIcon("ic_text_direction_rtl"),
            selected = isRtl == true,
            onCLick = remember(onClick) { { onClick.invoke(true) } },
        )
    }
}
