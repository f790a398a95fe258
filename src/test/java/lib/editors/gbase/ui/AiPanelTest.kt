/*
 * Drives the editor's AI panel and AI provider settings through their Compose screens against a
 * local LLM server. The server is started for each test instance and stopped after each test.
 * Provider profiles and base URLs are stored in AiSettingsRepository before the editor opens, so
 * requests go to the local server. A sent prompt is judged by NativeCore's records: streamData
 * pieces joined in order must begin with the prompt, and a streamEnd call must arrive. Other tests
 * reach the provider screen from the panel, the settings menu and the top bar, and walk the
 * first-use tooltips.
 */
package lib.editors.gbase.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.getOrNull
import lib.editors.gbase.R
import lib.editors.gbase.ai.model.AiProvider
import lib.editors.gbase.ai.repository.AiSettingsRepository
import lib.editors.gbase.idleUntil
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gdocs.DOCX_TYPE
import lib.editors.gdocs.closeEditor
import lib.editors.gdocs.shownFragments
import lib.editors.gdocs.ui.fragments.docs.settings.DocsSettings
import lib.editors.gbase.ai.ui.AiProviderSelectionFragment
import lib.editors.gbase.windowRoots
import lib.editors.gdocs.openInEditor
import lib.editors.gdocs.writeDocx
import lib.editors.gdocs.managers.tools.DocsPreferenceTool
import lib.editors.gslides.idle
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

    /**
     * JUnit 4 creates a new instance for each test method, so each test gets its own started
     * server, which tearDown stops.
     */
    private val server = LlmServer.start()

    @After
    fun tearDown() = server.stop()

    /** Types the prompt into the AI panel and taps Send. */
    private fun android.view.View.sendPrompt() {
        type(PROMPT)
        // The Send button is found by its content description and tapped at the center of its
        // bounds.
        composeNodes().first { (_, n) -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Send") == true }
            .let { tap(it.first, it.second) }
    }

    /** The stand-in server echoes the prompt: the core gets it as streamed text, then the stream's end. */
    private fun assertPromptStreamed() {
        idleUntil("the end of the stream") { NativeCore.callsOf("Native.streamEnd").isNotEmpty() }
        // The second argument of each streamData call is one piece of text. Joined in call order,
        // the pieces must begin with the prompt; text after it is allowed.
        val streamed = NativeCore.callsOf("Native.streamData").joinToString("") { it.args[1].toString() }
        assertTrue(streamed, streamed.startsWith(PROMPT))
    }

    @Test
    fun aPromptSentFromTheAiPanelOfTheToolbarIsAnsweredIntoTheDocument() {
        // Stored before the editor opens, so it finds an Anthropic profile with model echo-small
        // whose requests go to the local server.
        AiSettingsRepository(context).apply {
            saveProviderProfile(AiProvider.ANTHROPIC, "key-1", "echo-small", "Echo")
            setBaseUrl(AiProvider.ANTHROPIC, server.baseUrl())
        }
        val controller = openInEditor(context, writeDocx(context, "ai.docx"), DOCX_TYPE)
        val activity = controller.get()
        editAsLicensed()
        // Hidden until the top bar's AI action is tapped.
        assertFalse(activity.aiView.isShown)
        activity.window.decorView.tapNode(tag = TestTags.TopBar.action("AI"))
        val panel = activity.aiView
        assertTrue(panel.isShown)
        // The failure message lists every text shown on the panel.
        assertTrue(panel.composeTexts().toString(), context.getString(R.string.ai_input_placeholder) in panel.composeTexts())
        panel.sendPrompt()
        assertPromptStreamed()
        closeEditor(controller)
    }

    @Test
    fun aProviderChosenOnTheSettingsTheAiPanelOpensIsThenUsedByThePanel() {
        // Only the base URL is set and no profile is saved, so the first send has no provider to
        // use.
        AiSettingsRepository(context).setBaseUrl(AiProvider.OPENAI, server.baseUrl())
        val controller = openInEditor(context, writeDocx(context, "setup.docx"), DOCX_TYPE)
        val activity = controller.get()
        editAsLicensed()
        activity.window.decorView.tapNode(tag = TestTags.TopBar.action("AI"))
        activity.aiView.sendPrompt()
        // No provider yet: the panel opens the provider settings.
        val setup = activity.shownFragments().filterIsInstance<AiProviderSelectionFragment>().single().requireView()
        setup.tapNode(text = "Provider")
        // The provider choices open in a new window, the last root, and OpenAI is clicked there.
        windowRoots().last().clickNode("OpenAI")
        // The key: the last field, under the profile's name.
        setup.composeNodes().last { (_, n) -> n.config.getOrNull(SemanticsActions.SetText) != null }.second
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("key-1"))
        // Lets the typed key reach the screen's state before verification.
        idle()
        setup.clickNode(context.getString(R.string.ai_verify_credentials))
        // Scrolls the first scrollable node down by 1000 so that the models loaded after
        // verification come into view.
        setup.composeNodes().first { (_, n) -> n.config.getOrNull(SemanticsActions.ScrollBy) != null }.second.config[SemanticsActions.ScrollBy].action!!(0f, 1000f)
        // Polled because the models come from the server only after verification.
        idleUntil("the models") { "echo-large" in setup.composeTexts() }
        setup.tapNode(text = "echo-large")
        setup.composeNodes().first { (_, n) -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Save") == true }.let { tap(it.first, it.second) }
        // The list shows the saved profile; the panel, once the screen is closed, answers through it.
        assertTrue(setup.composeTexts().toString(), listOf("OpenAI", "Model: echo-large").all { it in setup.composeTexts() })
        // The clickable nearest the top-left corner is tapped to close the screen, and no provider
        // screen may remain.
        setup.clickables().minBy { it.second.boundsInRoot.left + it.second.boundsInRoot.top }.let { tap(it.first, it.second) }
        assertTrue(activity.shownFragments().none { it is AiProviderSelectionFragment })
        // This second send is expected to stream through the OpenAI profile just saved.
        activity.aiView.sendPrompt()
        assertPromptStreamed()
        closeEditor(controller)
    }

    @Test
    fun aiSettingsOfTheSettingsMenuListTheSavedProviders() {
        // The list must show this Mistral profile's name, its provider and its model.
        AiSettingsRepository(context).saveProviderProfile(AiProvider.MISTRAL, "key-1", "echo-small", "", "Echo")
        val controller = openInEditor(context, writeDocx(context, "menu.docx"), DOCX_TYPE)
        val activity = controller.get()
        editAsLicensed()
        activity.window.decorView.tapNode(tag = TestTags.TopBar.action("Settings"))
        activity.shownFragments().filterIsInstance<DocsSettings>().single().requireView().clickNode(context.getString(R.string.ai_providers_settings))
        val list = activity.shownFragments().filterIsInstance<AiProviderSelectionFragment>().single().requireView()
        assertTrue(list.composeTexts().toString(), listOf("Echo", "Mistral", "Model: echo-small").all { it in list.composeTexts() })
        closeEditor(controller)
    }

    @Test
    fun theTopBarsAiSettingsButtonOpensTheProviderScreen() {
        val controller = openInEditor(context, writeDocx(context, "top.docx"), DOCX_TYPE)
        val activity = controller.get()
        editAsLicensed()
        // Taps AI and then AiSettings, in that order; afterwards exactly one provider screen must
        // be shown.
        listOf("AI", "AiSettings").forEach { activity.window.decorView.tapNode(tag = TestTags.TopBar.action(it)) }
        activity.shownFragments().filterIsInstance<AiProviderSelectionFragment>().single()
        closeEditor(controller)
    }

    @Test
    fun onFirstUseTooltipsLeadFromTheAiButtonThroughThePanelToItsSettings() {
        // Forces the onboarding, so the tooltip chain starts once editing is granted.
        DocsPreferenceTool(context).shouldShowAiOnboarding = true
        val controller = openInEditor(context, writeDocx(context, "tips.docx"), DOCX_TYPE)
        val screen = controller.get().window.decorView
        editAsLicensed()
        // Waits until the text of the given string resource is on screen, naming that text if it
        // never appears.
        fun shows(text: Int) = idleUntil("the tooltip ${context.getString(text)}") { context.getString(text) in screen.composeTexts() }
        shows(R.string.ai_tooltip_start_message)
        assertFalse(controller.get().aiView.isShown)
        // Each tap on the action text moves one step: start, then input with the panel shown, then
        // settings. The third tap ends the tooltips and hides the panel.
        screen.clickNode(context.getString(R.string.ai_tooltip_action_text))
        shows(R.string.ai_tooltip_input_message)
        assertTrue(controller.get().aiView.isShown)
        screen.clickNode(context.getString(R.string.ai_tooltip_action_text))
        shows(R.string.ai_tooltip_settings_message)
        screen.clickNode(context.getString(R.string.ai_tooltip_action_text))
        idleUntil("the tooltips and the panel gone") { !controller.get().aiView.isShown && context.getString(R.string.ai_tooltip_title) !in screen.composeTexts() }
        closeEditor(controller)
    }

    private companion object {
        /**
         * Both sendPrompt and assertPromptStreamed use this text, so the streamed answer is
         * checked against what was typed.
         */
        const val PROMPT = "Make the title bold"
    }
}
