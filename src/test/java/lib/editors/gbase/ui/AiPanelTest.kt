package lib.editors.gbase.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import lib.editors.gbase.R
import lib.editors.gbase.ai.model.AiProvider
import lib.editors.gbase.ai.repository.AiSettingsRepository
import lib.editors.gbase.forgetComposeKoin
import lib.editors.gbase.idleUntil
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gdocs.DOCX_TYPE
import lib.editors.gdocs.closeEditor
import lib.editors.gdocs.openInEditor
import lib.editors.gdocs.writeDocx
import lib.editors.gdocs.managers.tools.DocsPreferenceTool
import lib.editors.gslides.type
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore
import stubs.server.LlmServer

@RunWith(RobolectricTestRunner::class)
class AiPanelTest {

    private val server = LlmServer.start()

    @After
    fun tearDown() {
        server.stop()
        forgetComposeKoin()
    }

    @Test
    fun aPromptSentFromTheAiPanelOfTheToolbarIsAnsweredIntoTheDocument() {
        AiSettingsRepository(context).apply {
            saveProviderProfile(AiProvider.ANTHROPIC, "key-1", "echo-small", "Echo")
            setBaseUrl(AiProvider.ANTHROPIC, server.baseUrl())
        }
        val controller = openInEditor(context, writeDocx(context, "ai.docx"), DOCX_TYPE)
        val activity = controller.get()
        editAsLicensed()
        assertFalse(activity.aiView.isShown)
        activity.window.decorView.tapNode(tag = TestTags.TopBar.action("AI"))
        val panel = activity.aiView
        assertTrue(panel.isShown)
        assertTrue(panel.composeTexts().toString(), context.getString(R.string.ai_input_placeholder) in panel.composeTexts())
        panel.type("Make the title bold")
        val send = panel.composeNodes().first { (_, n) -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Send") == true }
        tap(send.first, send.second)
        idleUntil("the end of the stream") { NativeCore.callsOf("Native.streamEnd").isNotEmpty() }
        val streamed = NativeCore.callsOf("Native.streamData").joinToString("") { it.args[1].toString() }
        assertTrue(streamed, streamed.startsWith("Make the title bold"))
        closeEditor(controller)
    }

    @Test
    fun onFirstUseTooltipsLeadFromTheAiButtonThroughThePanelToItsSettings() {
        DocsPreferenceTool(context).shouldShowAiOnboarding = true
        val controller = openInEditor(context, writeDocx(context, "tips.docx"), DOCX_TYPE)
        val screen = controller.get().window.decorView
        editAsLicensed()
        fun shows(text: Int) = idleUntil("the tooltip ${context.getString(text)}") { context.getString(text) in screen.composeTexts() }
        shows(R.string.ai_tooltip_start_message)
        assertFalse(controller.get().aiView.isShown)
        screen.clickNode(context.getString(R.string.ai_tooltip_action_text))
        shows(R.string.ai_tooltip_input_message)
        assertTrue(controller.get().aiView.isShown)
        screen.clickNode(context.getString(R.string.ai_tooltip_action_text))
        shows(R.string.ai_tooltip_settings_message)
        screen.clickNode(context.getString(R.string.ai_tooltip_action_text))
        idleUntil("the tooltips and the panel gone") { !controller.get().aiView.isShown && context.getString(R.string.ai_tooltip_title) !in screen.composeTexts() }
        closeEditor(controller)
    }
}
