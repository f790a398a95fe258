package app.util

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

val View.globalVisibleRect: Rect
    get() {
        val visibleRect = Rect()
        getGlobalVisibleRect(visibleRect)
        return visibleRect
    }

fun View.isTouchInside(event: MotionEvent): Boolean {
    return globalVisibleRect.contains(event.rawX.toInt(), event.rawY.toInt())
}
