package lib.editors.gbase.di

import androidx.compose.ui.unit.IntRect

/**
 * The collector supplies the anchor's bounds as the receiver of onTooltipPrepared.
 */
class OnboardingTooltipPrepareEvent(
    val tooltipId: String,
    val onTooltipPrepared: suspend IntRect.() -> Unit
)
