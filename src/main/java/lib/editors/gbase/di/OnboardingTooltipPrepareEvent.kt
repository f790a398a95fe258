package lib.editors.gbase.di

import kotlinx.coroutines.CoroutineScope

/**
 * The collector supplies the CoroutineScope receiver for onTooltipPrepared.
 */
class OnboardingTooltipPrepareEvent(
    val tooltipId: String,
    val onTooltipPrepared: suspend CoroutineScope.() -> Unit
)
