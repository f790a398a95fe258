package lib.editors.gbase.managers.utils

import android.content.Context
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ImageUtils {

    /** Downloads the image at [url] off the main thread; the callbacks run in [scope]. A bad URL fails with MalformedURLException. */
    fun loadImage(context: Context, scope: CoroutineScope, url: String, onLoaded: (ByteArray) -> Unit, onError: (Throwable) -> Unit) {
        scope.launch {
            runCatching { withContext(Dispatchers.IO) { URL(url).readBytes() } }
                .onSuccess(onLoaded)
                .onFailure(onError)
        }
    }
}
