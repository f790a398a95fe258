/*
 * Lets the user pick several documents through an activity result registry and passes the chosen
 * Uris unchanged to the callback; each launch filters by one MIME type.
 */
package app.util

import android.net.Uri
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts.OpenMultipleDocuments

internal class DocumentPicker(activityResultRegistry: ActivityResultRegistry,
                              private val callback: (List<@JvmSuppressWildcards Uri>) -> Unit) {

    private val launcher = activityResultRegistry.register("Documents", OpenMultipleDocuments()) { uris -> callback(uris) }

    fun launch(input: String?) {
        launcher.launch(arrayOf(input?.mimeTypeForKind() ?: "*/*"))
    }
}
