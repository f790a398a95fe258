/*
 * Tests the document editor's AI assistant against the local LlmServer echo stub, using the Koin
 * graph from startDocsKoin with no activity. Each test sets a provider profile and base URL in
 * AiSettingsRepository and submits prompts to the BaseAIPromptViewModel, which must be a
 * DeAiPromptViewModel. It then waits with idleUntil for the stream and script calls that
 * NativeCore records. One test covers streaming and function calling; the other checks stream
 * order for each provider.
 */
package lib.editors.gdocs

import lib.editors.base.cvalue.CValue
import lib.editors.gbase.ai.model.AiProvider
import lib.editors.gbase.ai.repository.AiSettingsRepository
import lib.editors.gbase.ai.ui.components.BaseAIPromptViewModel
import lib.editors.gbase.idleUntil
import lib.editors.gbase.startDocsKoin
import lib.editors.gdocs.ai.DeAiPromptViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore
import stubs.server.LlmServer

@RunWith(RobolectricTestRunner::class)
class DocsAiTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own server, which stop
     * shuts down afterwards.
     */
    private val server = LlmServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun answersStreamIntoTheDocumentAndAFunctionCallRunsTheAssetsScript() {
        val koin = startDocsKoin()
        koin.get<AiSettingsRepository>().apply {
            saveProviderProfile(AiProvider.ANTHROPIC, "key-1", "echo-small", "Echo")
            setBaseUrl(AiProvider.ANTHROPIC, server.baseUrl())
        }
        val assistant = koin.get<BaseAIPromptViewModel>()
        assertTrue(assistant is DeAiPromptViewModel)

        // A plain answer (the echo server repeats the prompt) is streamed into the document.
        assistant.submitPrompt("Make the title bold")
        // The wait ends at streamEnd; the whole answer must then have opened exactly one stream.
        idleUntil("the end of the stream") { NativeCore.callsOf("Native.streamEnd").isNotEmpty() }
        assertEquals(1, NativeCore.callsOf("Native.streamStart").size)
        // args[1] of each streamData call is one chunk of text. Joined together, the chunks must
        // begin with the prompt, since the server echoes it back.
        val streamed = NativeCore.callsOf("Native.streamData").joinToString("") { it.args[1].toString() }
        assertTrue(streamed, streamed.startsWith("Make the title bold"))

        // An answer calling a function of DEAiFunctionCalling.json runs that function's script in the core.
        assistant.submitPrompt("[functionCalling (insertText)]: {\"text\": \"Summary\"}")
        idleUntil("the script") { NativeCore.callsOf("Native.callFunction").any { it.args[0] == "callCommand" } }
        // Exactly one callCommand must have run, and its first argument is the script as a CValue.
        val script = (NativeCore.callsOf("Native.callFunction").single { it.args[0] == "callCommand" }.args[1] as Array<*>)[0] as CValue
        assertTrue(script.toString(), script.toString().contains("AddText(\"Summary\")"))
        // The function-call text must not appear among the streamed document text.
        assertTrue(NativeCore.callsOf("Native.streamData").none { it.args[1].toString().contains("functionCalling") })
    }

    @Test
    fun everyProviderStartsTheStreamOnceBeforeItsText() {
        val koin = startDocsKoin()
        val settings = koin.get<AiSettingsRepository>()
        val assistant = koin.get<BaseAIPromptViewModel>()
        val answers = listOf(AiProvider.OPENAI, AiProvider.GOOGLE).map { provider ->
            NativeCore.calls.clear()
            settings.setBaseUrl(provider, server.baseUrl())
            // The profile returned by saveProviderProfile is made active, with an empty display
            // name.
            settings.setActiveProfile(settings.saveProviderProfile(provider, "key-1", "echo-small", ""))
            assistant.submitPrompt("Make the title bold")
            idleUntil("the end of the stream") { NativeCore.callsOf("Native.streamEnd").isNotEmpty() }
            val stream = NativeCore.calls.filter { it.name.startsWith("Native.stream") }
            // The provider's displayName labels a failing check, and the very first stream call
            // must be streamStart.
            assertEquals(provider.displayName, "Native.streamStart", stream.first().name)
            assertEquals(1, stream.count { it.name == "Native.streamStart" })
            // This joined streamData text becomes the provider's entry in answers.
            stream.filter { it.name == "Native.streamData" }.joinToString("") { it.args[1].toString() }
        }
        // The echo server's whole answer, the same text from each.
        assertTrue(answers[0], answers[0].startsWith("Make the title bold"))
        // Both providers must yield exactly the same text.
        assertEquals(answers[0], answers[1])
    }
}
