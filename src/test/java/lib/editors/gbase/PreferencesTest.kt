package lib.editors.gbase

import android.content.Context
import androidx.compose.ui.unit.IntRect
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lib.editors.base.data.constants.Events
import lib.editors.base.view.BaseJniCallbacks
import lib.editors.docs.view.DocNativeView
import lib.editors.gbase.di.OnboardingTooltipEventComponent
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.managers.tools.StylePreferences
import lib.editors.gbase.mvp.models.Document
import lib.editors.gbase.mvp.models.DocumentInfo
import lib.editors.gbase.mvp.models.MeasureUnit
import lib.editors.gbase.rx.AiOnboardingSubject
import lib.editors.gbase.rx.AiSubject
import lib.editors.gbase.ui.views.OnboardingTooltipInfo
import lib.editors.gdocs.mvvm.base.DocsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun aiOnboardingWalksThroughItsStepsOnceOnAPhone() {
        val koin = startDocsKoin()
        koin.get<EditorsPreferenceTool>().shouldShowAiOnboarding = true // not shown yet
        val tooltips = mutableListOf<OnboardingTooltipInfo?>()
        val onboarding = koin.get<OnboardingTooltipEventComponent>()
        val anchor = IntRect(10, 20, 110, 60)
        CoroutineScope(Dispatchers.Main).launch { onboarding.event.collect { it.onTooltipPrepared(anchor) } } // the anchors laid out
        CoroutineScope(Dispatchers.Main).launch { koin.get<AiOnboardingSubject>().subject.collect { tooltips += it } }

        onboarding.showAiStartTooltip(isTablet = false)
        idleUntil("the start tooltip") { tooltips.lastOrNull()?.text == R.string.ai_tooltip_start_message }
        assertEquals(anchor, tooltips.last()!!.anchorBounds)
        tooltips.last()!!.onAction()
        idleUntil("the input tooltip") { tooltips.lastOrNull()?.text == R.string.ai_tooltip_input_message }
        assertTrue(koin.get<AiSubject>().current!!.enabled) // the AI panel is opened for it
        tooltips.last()!!.onAction()
        idleUntil("the settings tooltip") { tooltips.lastOrNull()?.text == R.string.ai_tooltip_settings_message }
        assertFalse(koin.get<EditorsPreferenceTool>().shouldShowAiOnboarding)
        tooltips.last()!!.onAction()
        idleUntil("the tooltip gone") { tooltips.last() == null && koin.get<AiSubject>().current?.enabled == false }

        val shown = tooltips.size
        onboarding.showAiStartTooltip(isTablet = false) // seen once: not again
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(shown, tooltips.size)
    }

    @Test
    fun whatTheEditorAndTheCoreStoredIsReadByTheNextEditor() {
        var koin = startDocsKoin()
        val editor = koin.get<DocsViewModel>()
        val view = DocNativeView(context)
        editor.subscribeNativeEvent(view.eventsFlow)
        BaseJniCallbacks(view).onMessage(Events.KTEventTypeThemeColors.value, """{"themeColors":["FFFFFF","1F497D"]}""")
        koin.get<EditorsPreferenceTool>().apply {
            isAutoSaveEnabled = false
            isShowAi = false
            setMeasureUnit(MeasureUnit.Inch())
            documentInfo = DocumentInfo(document = Document(title = "shared.docx"), fileId = "7")
        }
        idleUntil("the theme colours stored") { koin.get<StylePreferences>().getThemeColors() != null }
        stopKoin()

        koin = startDocsKoin()
        assertEquals(listOf("FFFFFF", "1F497D"), koin.get<StylePreferences>().getThemeColors()!!.themeColors!!.toList())
        koin.get<EditorsPreferenceTool>().run {
            assertFalse(isAutoSaveEnabled)
            assertFalse(isShowAi)
            assertEquals(MeasureUnit.Inch().type, getMeasureUnit().type)
            assertTrue(isCollaboration)
            assertEquals("shared.docx", documentInfo!!.document!!.title)
            documentInfo = null
            assertFalse(isCollaboration)
        }
    }
}
