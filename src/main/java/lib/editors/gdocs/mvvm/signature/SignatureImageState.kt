package lib.editors.gdocs.mvvm.signature

import android.graphics.Bitmap

/**
 * Bitmap of an image signature and its processing state.
 */
data class SignatureImageState(
    val bitmap: Bitmap? = null,
    val processingState: ProgressState = ProgressState.Idle,
)
