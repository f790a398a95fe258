/*
 * Uploads raw image bytes by HTTP POST to an upload address built from the current document's URL,
 * and returns the parsed JSON reply. upload gets the address from getUrl, streams the bytes,
 * checks the status and passes the body to getResult. The base URL is read from the preference
 * tool on each call. The key and user id come from document info captured at construction. Any
 * failure reaches the caller as an IOException with no message or cause.
 */
package lib.editors.gbase.managers.network

import android.net.Uri
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import lib.editors.base.CoreExtBase
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import org.json.JSONException
import org.json.JSONObject

class ImageUploader(private val editorsPreferenceTool: EditorsPreferenceTool) {

    private val docInfo = editorsPreferenceTool.documentInfo

    /**
     * Pairs the whole response, as JSON text, with the string value under the first key the
     * iterator yields; an empty object makes next() throw.
     */
    @Throws(JSONException::class)
    private fun getResult(result: JSONObject): Pair<String, String> {
        val name = result.getString(result.keys().next())
        return Pair(result.toString(), name)
    }

    @Throws(MalformedURLException::class)
    private fun getUrl(): URL {
        val uri = Uri.parse(editorsPreferenceTool.documentInfo?.url)
        val port =
            if (uri.port == -1 && uri.scheme == "https") ":443"
            else if (uri.port == -1 && uri.scheme == "http") ":80"
            else if (uri.port != -1) ":" + uri.port
            else ""

        val url = StringBuilder(uri.scheme + "://" + uri.host + port + uri.path)
        url
            .append("/upload/" + docInfo?.document?.key)
            .append("/" + docInfo?.editorConfig?.user?.id)
            .append("/" + (CoreExtBase.getUrlCount() - 1))
            .append("?token=" + CoreExtBase.getToken())
        return URL(url.toString())
    }

    fun upload(image: ByteArray): Pair<String, String> {
        try {
            val url: URL = getUrl()
            val urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.doOutput = true
            urlConnection.doInput = true
            urlConnection.requestMethod = "POST"
            // Content-Length is fixed to image.size, so exactly that many bytes must be written
            // below.
            urlConnection.setFixedLengthStreamingMode(image.size)
            urlConnection.setRequestProperty(
                "Content-Type",
                "application/octet-stream"
            )
            urlConnection.setRequestProperty(
                "Cache-Control",
                "no-cache"
            )
            BufferedOutputStream(urlConnection.outputStream).use { stream ->
                stream.write(image)
                stream.flush()
            }
            urlConnection.connect()
            // Only 200 or 1223 count as success; any other status closes the connection and
            // throws.
            return if (urlConnection.responseCode != HttpURLConnection.HTTP_OK &&
                urlConnection.responseCode != 1223
            ) {
                urlConnection.disconnect()
                throw IOException()
            } else {
                BufferedInputStream(urlConnection.inputStream).use { tempStream ->
                    val reader = BufferedReader(InputStreamReader(tempStream, "UTF-8"))
                    val data = JSONObject(reader.readText())
                    val extra = getResult(data)
                    urlConnection.disconnect()
                    extra
                }
            }
        } catch (e: Exception) {
            throw IOException()
        }
    }
}
