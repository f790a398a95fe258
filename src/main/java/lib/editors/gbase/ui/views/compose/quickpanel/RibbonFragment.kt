/*
 * Exposes the quick panel button key tied to a ribbon fragment.
 */
package lib.editors.gbase.ui.views.compose.quickpanel

interface RibbonFragment {
    val buttonKey: QuickPanelButton.Key
}
