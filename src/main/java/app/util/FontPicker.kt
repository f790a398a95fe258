/*
 * Registers a content-picking launcher under the key "Font" at construction, opens it for font
 * MIME types, and passes the chosen Uri, or null, to the callback.
 */
package app.util

import android.net.Uri
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts

class FontPicker(
    activityResultRegistry: ActivityResultRegistry,
    callback: (Uri?) -> Unit
) {
    private val getContent =
        activityResultRegistry.register("Font", ActivityResultContracts.GetContent(), callback)

    fun launchFontPicker() {
        getContent.launch("font/*")
    }
}
