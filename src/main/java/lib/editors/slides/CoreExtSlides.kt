/*
 * Kotlin front for the native slides library, with each function here bound to a native one.
 * SlideEventController turns internal editor events into these calls and passes results back
 * through event callbacks.
 */
package lib.editors.slides

object CoreExtSlides {
    /**
     * Loads the native library the first time the object is touched, before any external function
     * can run.
     */
    init {
        System.loadLibrary("slides")
    }

    @JvmStatic external fun init()
    @JvmStatic external fun setAssetsPath(path: String)
    @JvmStatic external fun next()
    @JvmStatic external fun previous()
    @JvmStatic external fun goToPage(position: Int)
    @JvmStatic external fun play(): Boolean
    @JvmStatic external fun setThumbnailHeight(height: Int): Int
    @JvmStatic external fun startAutoSlides(isForward: Boolean = true): Boolean
    @JvmStatic external fun stopAutoSlides()
    @JvmStatic external fun isAutoSlides(): Boolean
    @JvmStatic external fun setPlay(isPlay: Boolean)
    @JvmStatic external fun isPlay(): Boolean
    @JvmStatic external fun clearFocus()
    /**
     * The result is cast to whatever T the caller names, with no check at the call site.
     */
    @JvmStatic external fun <T> callEvent(event: Int, param: Any?): T
}
