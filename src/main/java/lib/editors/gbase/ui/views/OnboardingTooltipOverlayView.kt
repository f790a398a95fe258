package lib.editors.gbase.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.rx.AiOnboardingSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The AI onboarding tooltip overlay.
 *
 * Renders [OnboardingTooltipOverlay] with the latest [OnboardingTooltipInfo]
 * emitted by [AiOnboardingSubject].
 */
class OnboardingTooltipOverlayView(
    context: Context,
    attrs: AttributeSet,
) : EditorsComposeView(context, attrs), KoinComponent {
    private val aiOnboardingSubject by inject<AiOnboardingSubject>()

    @Composable
    override fun Content() {
        // Starts as null until the subject first emits, so the overlay first composes with no
        // tooltip.
        val tooltipInfo by aiOnboardingSubject.subject.collectAsState(null)
        // Converts the 16 dp offset to pixels. At density 2.0 the bounds move up by 32 px.
        val density = LocalDensity.current

        // Shift the anchor bounds up by 16 dp before passing them to the overlay.
        DocsTheme {
            Box(modifier = Modifier) {
                // A null tooltipInfo passes through as null. Otherwise a shifted copy is passed,
                // and the emitted info keeps its own bounds.
                OnboardingTooltipOverlay(
                    tooltipInfo = tooltipInfo?.let { info ->
                        info.copy(
                            anchorBounds = info.anchorBounds.translate(
                                0,
                                -with(density) { 16.dp.roundToPx() },
                            ),
                        )
                    },
                )
            }
        }
    }
}
