/*
 * Walks the AI onboarding tooltips on a phone through start, input, settings and then none, and
 * checks that they are not shown again once seen. Two collectors run on the main dispatcher. One
 * answers every onboarding event with a fixed anchor rectangle, and the other records each tooltip
 * that AiOnboardingSubject emits, nulls included. Each onAction call moves to the next step. The
 * preference flag is already cleared by the settings step, and the AI panel is open during the
 * input step and closed at the end.
 */
package lib.editors.gbase

import androidx.compose.ui.unit.IntRect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lib.editors.gbase.di.OnboardingTooltipEventComponent
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.rx.AiOnboardingSubject
import lib.editors.gbase.rx.AiSubject
import lib.editors.gbase.ui.views.OnboardingTooltipInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {

    @Test
    fun aiOnboardingWalksThroughItsStepsOnceOnAPhone() {
        val koin = startDocsKoin()
        // Setting the flag to true makes the walk start whatever the stored preference was.
        koin.get<EditorsPreferenceTool>().shouldShowAiOnboarding = true // not shown yet
        val tooltips = mutableListOf<OnboardingTooltipInfo?>()
        val onboarding = koin.get<OnboardingTooltipEventComponent>()
        // The rectangle is given as left, top, right, bottom, so the anchor is 100 by 40.
        val anchor = IntRect(10, 20, 110, 60)
        // Every onboarding event is answered at once with the same anchor bounds.
        CoroutineScope(Dispatchers.Main).launch { onboarding.event.collect { it.onTooltipPrepared(anchor) } } // the anchors laid out
        CoroutineScope(Dispatchers.Main).launch { koin.get<AiOnboardingSubject>().subject.collect { tooltips += it } }

        onboarding.showAiStartTooltip(isTablet = false)
        // The tooltip text is a string resource id, so it is compared with R.string values.
        idleUntil("the start tooltip") { tooltips.lastOrNull()?.text == R.string.ai_tooltip_start_message }
        assertEquals(anchor, tooltips.last()!!.anchorBounds)
        tooltips.last()!!.onAction()
        idleUntil("the input tooltip") { tooltips.lastOrNull()?.text == R.string.ai_tooltip_input_message }
        assertTrue(koin.get<AiSubject>().current!!.enabled) // the AI panel is opened for it
        tooltips.last()!!.onAction()
        idleUntil("the settings tooltip") { tooltips.lastOrNull()?.text == R.string.ai_tooltip_settings_message }
        // The flag is cleared before the last step is dismissed.
        assertFalse(koin.get<EditorsPreferenceTool>().shouldShowAiOnboarding)
        tooltips.last()!!.onAction()
        // The walk ends with a null tooltip and the AI panel disabled again.
        idleUntil("the tooltip gone") { tooltips.last() == null && koin.get<AiSubject>().current?.enabled == false }

        val shown = tooltips.size
        onboarding.showAiStartTooltip(isTablet = false) // seen once: not again
        // The main looper advances one second, so a delayed tooltip would have arrived. An
        // unchanged count shows nothing was emitted.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(shown, tooltips.size)
    }
}
