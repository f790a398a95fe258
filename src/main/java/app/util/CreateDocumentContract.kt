package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * {@link ActivityResultContract} that asks the user to create a document with the given title
 * and returns the Uri of the created document.
 */
internal class CreateDocumentContract : ActivityResultContract<String, Uri?>() {
    override fun createIntent(context: Context, input: String): Intent {
        return Intent(Intent.ACTION_CREATE_DOCUMENT)
            .setType(input.mimeTypeForFileName())
            .putExtra(Intent.EXTRA_TITLE, input)
    }

    // No synchronous result: the document picker is always launched.
    override fun getSynchronousResult(context: Context, input: String): ActivityResultContract.SynchronousResult<Uri?>? {
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        return if (resultCode != Activity.RESULT_OK) null else intent?.data
    }
}
