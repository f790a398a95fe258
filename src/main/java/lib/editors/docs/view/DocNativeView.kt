/*
 * Provides the docs GL surface view. Its renderer is DocNativeRender, whose callbacks emit events
 * back into this view. The view ignores touches that start at the very left edge and lets callers
 * toggle pausing.
 */
package lib.editors.docs.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import lib.editors.base.view.BaseNativeRender
import lib.editors.base.view.BaseNativeView

/**
 * Вью для GLSurface и отрисовки
 */
class DocNativeView : BaseNativeView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Each call builds a new renderer and callbacks pair bound to this view.
     */
    override fun getRender(): BaseNativeRender = DocNativeRender(DocJniCallbacks(this))

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false on a down event within 5 pixels of the left edge leaves the gesture
        // unconsumed, so the rest of that gesture is not delivered to this view.
        if (event.action == MotionEvent.ACTION_DOWN && event.x < 5f) {
            return false
        }
        return super.onTouchEvent(event)
    }

    fun setPause(pause: Boolean) {
        isPaused = pause
    }

    companion object {
        val TAG: String = DocNativeView::class.java.simpleName
    }
}
