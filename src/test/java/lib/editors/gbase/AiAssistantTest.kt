/*
 * Runs AiService against a local LlmServer, after a provider profile is saved and that provider's
 * base URL is pointed at the server. The first test expects the model list, a prompt streamed back
 * in several chunks whose deltas join into the prompt, and a failure when the key is empty. The
 * second checks that a profile name containing " | " keeps both its name and its key.
 */
package lib.editors.gbase

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.files.ResourcesProvider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import lib.editors.gbase.ai.model.AiProvider
import lib.editors.gbase.ai.repository.AiSettingsRepository
import lib.editors.gbase.ai.service.AiService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.LlmServer

@RunWith(RobolectricTestRunner::class)
class AiAssistantTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = LlmServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun chosenProviderAndModelAnswerThePromptAsAStream() = runBlocking {
        val settings = AiSettingsRepository(context)
        settings.saveProviderProfile(AiProvider.ANTHROPIC, "key-1", "echo-small", "Echo")
        settings.setBaseUrl(AiProvider.ANTHROPIC, server.baseUrl())
        val service = AiService(settings, ResourcesProvider(context))

        assertEquals(listOf("echo-small", "echo-large"), service.getAvailableModels(AiProvider.ANTHROPIC, "key-1").getOrThrow())
        val chunks = service.sendStreamingPrompt("Make the title bold").toList()
        // More than two chunks shows the answer really arrived in pieces, not as one block.
        assertTrue(chunks.size > 2)
        assertEquals("Make the title bold", chunks.joinToString("") { it.delta })
        assertTrue(service.getAvailableModels(AiProvider.ANTHROPIC, "").isFailure)
    }

    @Test
    fun aProfileNamedWithABarKeepsItsNameAndKey() {
        val settings = AiSettingsRepository(context)
        settings.saveProviderProfile(AiProvider.OPENAI, "key-2", "echo-large", "", "Work | Team")
        val profile = settings.getAllProfiles().single()
        assertEquals("Work | Team", profile.name)
        assertEquals("key-2", profile.settings.apiKey)
    }
}
