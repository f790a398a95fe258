/*
 * Data for one onboarding tooltip: anchor bounds, three string resource ids, and an action that
 * does nothing by default.
 */
package lib.editors.gbase.ui.views

import androidx.annotation.StringRes
import androidx.compose.ui.unit.IntRect

data class OnboardingTooltipInfo(
    val anchorBounds: IntRect,
    @StringRes val title: Int,
    @StringRes val text: Int,
    @StringRes val actionText: Int,
    val onAction: () -> Unit = {}
)
