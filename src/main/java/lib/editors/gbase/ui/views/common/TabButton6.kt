/*
 * Subclasses QuickPanelButton, giving the parent index first and then text.
 */
package lib.editors.gbase.ui.views.common

import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelText

class TabButton6 (
    text: QuickPanelText,
    index: Int): QuickPanelButton(index, text)
