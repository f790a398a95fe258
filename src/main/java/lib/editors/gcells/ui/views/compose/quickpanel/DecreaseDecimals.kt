package lib.editors.gcells.ui.views.compose.quickpanel

import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gcells.R

/**
 * Single quick-panel button instance; data object gives it equality and readable toString.
 */
data object DecreaseDecimals : QuickPanelButton(R.drawable.ic_decrease_decimal)
