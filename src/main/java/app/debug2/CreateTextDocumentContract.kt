/*
 * An activity-result contract that asks the system to create a plain-text document. It takes a
 * suggested file name and returns the chosen Uri.
 */
package app.debug2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

private class CreateTextDocumentContract :
    ActivityResultContract<String, Uri?>() {
    override fun createIntent(context: Context, input: String): Intent {
        return Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "text/plain"
            // The input is only the suggested title shown in the picker.
            putExtra(Intent.EXTRA_TITLE, input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // The result code is never checked, so a missing intent gives null.
        return intent?.data
    }
}
