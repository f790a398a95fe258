/*
 * Blocking HTTP client for the portal. Each call joins the base URL and a path, sends the token as
 * is in the Authorization header, and returns the body text or throws PortalApiException on a
 * non-2xx status. Because execute blocks, callers move to a background thread first.
 */
package app.documents.core.network

import android.accounts.AccountManager
import android.content.Context
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Connection to the portal's REST API: the base URL is a setting (shared preferences [PREFS], key [KEY_BASE_URL]);
 * the token is the auth token of the first account of [ACCOUNT_TYPE] in Android's AccountManager.
 */
class PortalApi(val baseUrl: String, val token: String, private val client: OkHttpClient = OkHttpClient()) {

    fun get(path: String): String = call(request(path).get().build())

    fun send(method: String, path: String, body: String): String =
        call(request(path).method(method, body.toRequestBody(JSON_TYPE)).build())

    fun url(path: String): String = baseUrl.trimEnd('/') + path

    private fun request(path: String) = Request.Builder().url(url(path)).header("Authorization", token)

    /**
     * The body is read before the status check so the error text goes into the exception, and use
     * closes the response either way.
     */
    private fun call(request: Request): String = client.newCall(request).execute().use { response ->
        val text = response.body?.string().orEmpty()
        if (!response.isSuccessful) throw PortalApiException(response.code, text)
        text
    }

    class PortalApiException(val code: Int, message: String) : Exception("HTTP $code $message")

    companion object {
        const val PREFS = "portal_api"
        const val KEY_BASE_URL = "base_url"
        const val ACCOUNT_TYPE = "app.editors.manager"

        /**
         * encodeDefaults writes default fields too, so InviteRequest always sends its message,
         * even when it is empty.
         */
        val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }
        private val JSON_TYPE = "application/json; charset=utf-8".toMediaType()

        fun baseUrl(context: Context): String =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_BASE_URL, null).orEmpty()

        fun token(context: Context): String {
            val manager = AccountManager.get(context)
            val account = manager.getAccountsByType(ACCOUNT_TYPE).firstOrNull() ?: return ""
            return manager.peekAuthToken(account, ACCOUNT_TYPE).orEmpty()
        }

        /**
         * Both values are read on every call, so a changed setting or token applies to the next
         * PortalApi built.
         */
        fun from(context: Context): PortalApi = PortalApi(baseUrl(context), token(context))
    }
}
