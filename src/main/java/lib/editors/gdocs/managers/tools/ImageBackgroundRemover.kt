/*
 * Suspending bitmap preprocessing contract that reports progress and returns success or failure.
 */
package lib.editors.gdocs.managers.tools

import android.graphics.Bitmap


interface ImageBackgroundRemover {
    suspend fun preprocessImage(
        original: Bitmap,
        progressCallback: (Float) -> Unit
    ): Result<Bitmap>
}
