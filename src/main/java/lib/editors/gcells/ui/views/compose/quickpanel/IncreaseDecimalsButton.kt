package lib.editors.gcells.ui.views.compose.quickpanel

import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gcells.R

/**
 * Quick-panel button; QuickPanelButton equality compares class and icon only.
 */
class IncreaseDecimalsButton(enabled: Boolean) : QuickPanelButton(R.drawable.ic_increase_decimal, enabled = enabled)
