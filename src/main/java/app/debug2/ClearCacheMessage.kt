package app.debug2

import android.content.Context
import app.resources.ResourceIds

/**
 * Parsing uses the resource's first two lines; any lines after the second are dropped.
 */
data class ClearCacheMessage(val title: String?, val message: String) {
    companion object {
        // First line of the resource is the title, second line the message;
        // without a second line the whole text becomes the message.
        fun fromResources(context: Context): ClearCacheMessage {
            val fullMessage = context.getString(ResourceIds.clearCacheMessage)
            return try {
                val parts = fullMessage.split("\n")
                val title = parts[0]
                // Throws when the text has no newline, which sends control to the fallback below.
                val message = parts[1]
                ClearCacheMessage(title, message)
            } catch (e: Exception) {
                ClearCacheMessage(null, fullMessage)
            }
        }
    }
}
