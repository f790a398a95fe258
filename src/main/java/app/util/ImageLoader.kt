package app.util

import android.graphics.Bitmap
import kotlinx.coroutines.Job
import lib.toolkit.base.managers.utils.AsyncRoutines

/** Builds a bitmap in the background and hands it to [onSuccess] on the main thread. */
class ImageLoader {
    fun load(getImage: () -> Bitmap?, onSuccess: (Bitmap?) -> Unit): Job = AsyncRoutines().run({ getImage() }, onSuccess)
}
