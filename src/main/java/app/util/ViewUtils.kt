/*
 * Tests whether a touch lands on the part of a view that is visible on screen.
 */
package app.util

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

fun View.getGlobalVisibleRect(): Rect {
    val visibleRect = Rect()
    getGlobalVisibleRect(visibleRect)
    return visibleRect
}

fun View.isTouchInside(event: MotionEvent): Boolean {
    // Raw coordinates are screen-based, matching the global rect; a fully clipped view leaves the
    // rect empty, so no touch counts.
    return getGlobalVisibleRect().contains(event.rawX.toInt(), event.rawY.toInt())
}
