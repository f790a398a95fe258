package lib.editors.gbase.ui.views.common

import androidx.compose.runtime.Composable
import lib.editors.gbase.managers.ui.BaseQuickPanelFactory
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelContent
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem

/**
 * The quick panel row of QuickPanelView: taps go to the editor's panel factory.
 */
@Composable
internal fun QuickPanelComposable(
    content: List<QuickPanelItem>,
    isInTypeKeyboard: Boolean,
    _factory: BaseQuickPanelFactory<*>,
    isRtl: Boolean
) {
    QuickPanelContent(
        items = content,
        useCustomKeyboard = isInTypeKeyboard,
        onClick = { _factory.onClick(it, isRtl) }
    )
}
