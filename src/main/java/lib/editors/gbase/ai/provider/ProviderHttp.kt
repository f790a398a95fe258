/*
 * Shared HTTP plumbing for the AI providers: one OkHttp client, JSON bodies, and a reader for
 * server-sent events. get and post read the whole body as JSON. events keeps the response open on
 * Dispatchers.IO while it emits each data line. call moves blocking work to IO and turns
 * exceptions into a failed Result. execute throws IOException with the status code and body for
 * any non-success reply.
 */
package lib.editors.gbase.ai.provider

import android.util.Base64
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

/** JSON over HTTP for the providers; streamed answers are read as server-sent events. */
internal object ProviderHttp {

    /**
     * The read timeout bounds each wait for incoming bytes, not the whole reply.
     */
    private val client = OkHttpClient.Builder().readTimeout(120, TimeUnit.SECONDS).build()
    private val json = "application/json".toMediaType()

    fun get(url: String, headers: Map<String, String>): JSONObject =
        execute(Request.Builder().url(url).headers(headers.toHeaders()).build()) { JSONObject(it.body!!.string()) }

    fun post(url: String, headers: Map<String, String>, body: JSONObject): JSONObject =
        execute(request(url, headers, body)) { JSONObject(it.body!!.string()) }

    /** The data of each event, up to the end of the stream or a "[DONE]" event. */
    fun events(url: String, headers: Map<String, String>, body: JSONObject): Flow<String> = flow {
        execute(request(url, headers + ("Accept" to "text/event-stream"), body)) { response ->
            val source = response.body!!.source()
            while (true) {
                val line = source.readUtf8Line() ?: break
                // Event names, ids, comments and blank lines are skipped; each data line is
                // emitted on its own.
                if (!line.startsWith("data:")) continue
                // "data: {...}" becomes "{...}".
                val data = line.removePrefix("data:").trim()
                // The [DONE] sentinel stops reading before the body ends; in either case the
                // response is closed by use.
                if (data == "[DONE]") break
                emit(data)
            }
        }
    }.flowOn(Dispatchers.IO)

    /** The stream opened by one start chunk before its first chunk, as the Anthropic-shaped answer opens with message_start. */
    fun Flow<StreamingResponse>.started(modelId: String): Flow<StreamingResponse> = flow {
        // An empty upstream emits nothing, not even the start marker.
        var started = false
        collect { chunk ->
            if (!started) {
                started = true
                emit(StreamingResponse("", modelId, isStart = true))
            }
            emit(chunk)
        }
    }

    suspend fun <T> call(block: () -> T): Result<T> = withContext(Dispatchers.IO) { runCatching(block) }

    /**
     * NO_WRAP keeps the output on one line, as JSON strings and data URLs need.
     */
    fun base64(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)

    fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }

    private fun request(url: String, headers: Map<String, String>, body: JSONObject) =
        Request.Builder().url(url).headers(headers.toHeaders()).post(body.toString().toRequestBody(json)).build()

    private inline fun <T> execute(request: Request, read: (Response) -> T): T =
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}: ${response.body?.string().orEmpty()}")
            read(response)
        }
}
