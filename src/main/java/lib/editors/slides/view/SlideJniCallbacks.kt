package lib.editors.slides.view

import android.util.Log
import lib.editors.base.data.StyleImage
import lib.editors.base.data.constants.EventContract
import lib.editors.base.data.constants.Events
import lib.editors.base.data.constants.PEEvents
import lib.editors.base.view.BaseJniCallbacks
import lib.editors.base.view.NativeEvent
import lib.editors.slides.data.Preview
import lib.editors.slides.data.Slide
import org.json.JSONException

/**
 * Presentation callbacks of the native core. Like the base ones, events are posted to the main
 * looper.
 */
class SlideJniCallbacks(private val glView: SlideNativeView) : BaseJniCallbacks(glView) {

    fun onPreview(preview: Preview) {
        Log.d(TAG, "onPreview(${preview.index}) - ${Thread.currentThread().name}")
        mHandler.post { glView.emmitEvent(NativeEvent.ObjectEvent(PEEvents.KTPEEventTypeThumbnail.value, preview)) }
    }

    fun onSlide(slide: Slide) {
        Log.d(TAG, "onSlide($slide) - ${Thread.currentThread().name}")
        mHandler.post { glView.emmitEvent(NativeEvent.ObjectEvent(Events.KTEventTypeSlide.value, slide)) }
    }

    fun onThemeIndex(index: Int) {
        Log.d(TAG, "onThemeIndex($index) - ${Thread.currentThread().name}")
        mHandler.post { glView.emmitEvent(NativeEvent.ObjectEvent(PEEvents.KTPEEventTypeThemeIndex.value, index)) }
    }

    /**
     * The slide show reached its end.
     */
    fun onEndPresentation() {
        Log.d(TAG, "onEndPresentation() - ${Thread.currentThread().name}")
        mHandler.post { glView.emmitEvent(NativeEvent.EmptyEvent(PEEvents.KTPEEventTypeShowPromt.value)) }
    }

    /**
     * The thumbnails must be measured again.
     */
    fun onThumbnailSize() {
        Log.d(TAG, "onThumbnailSize() - ${Thread.currentThread().name}")
        mHandler.post { glView.emmitEvent(NativeEvent.EmptyEvent(EventContract.EVENT_THUMBNAIL_SIZE)) }
    }

    /**
     * Layout thumbnails, which the base drops, go out as their own event.
     */
    override fun onStyleImages(type: Int, styleImages: Array<StyleImage>) {
        super.onStyleImages(type, styleImages)
        if (type == STYLE_IMAGE_JNI_LAYOUTS) {
            mHandler.post { glView.emmitEvent(NativeEvent.ObjectEvent(PEEvents.KTPEEventTypeLayoutThumbnails.value, styleImages)) }
        }
    }

    /**
     * The slide size arrives as a JSON message and is passed on as its string.
     */
    @Throws(JSONException::class)
    override fun onMessage(type: Int, msg: String) {
        super.onMessage(type, msg)
        if (type == PEEvents.KTPEEventTypeSLideSizeChange.value) {
            mHandler.post { glView.emmitEvent(NativeEvent.ObjectEvent(type, msg)) }
        }
    }

    companion object {
        private val TAG: String = SlideJniCallbacks::class.java.simpleName
    }
}
