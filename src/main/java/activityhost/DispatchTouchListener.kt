package activityhost

/** Sees every touch event the host activity dispatches. */
fun interface DispatchTouchListener {
    fun dispatchTouchEvent(event: android.view.MotionEvent)
}
