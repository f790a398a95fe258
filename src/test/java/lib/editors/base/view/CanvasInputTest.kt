package lib.editors.base.view

import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import androidx.test.core.app.ApplicationProvider
import lib.editors.docs.view.DocNativeView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class CanvasInputTest {

    private val view = DocNativeView(ApplicationProvider.getApplicationContext())

    private fun touch(action: Int, x: Float, y: Float, downTime: Long) =
        view.onTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0))

    private fun args(name: String) = NativeCore.callsOf(name).map { it.args }

    @Test
    fun touchesAndDragsReachTheCoreAsTouchAndScroll() {
        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, 100f, 100f, down)
        touch(MotionEvent.ACTION_MOVE, 100f, 180f, down)
        touch(MotionEvent.ACTION_UP, 100f, 180f, down)

        assertEquals(listOf(listOf(true, 100f, 100f), listOf(false, 100f, 180f)), args("CoreExtBase.onTouch"))
        assertEquals(listOf(100f, 180f, 0f, -80f), args("CoreExtBase.scroll").single())
    }

    @Test
    fun keysAndTypedTextReachTheCore() {
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT))
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A))
        assertEquals(listOf(listOf(8, false, false, false), listOf(37, false, false, false)), args("CoreExtBase.keyEvent"))

        view.commitText(false)
        val input = view.onCreateInputConnection(EditorInfo())
        input.commitText("hello", 1)
        input.deleteSurroundingText(1, 0)

        assertEquals(listOf(listOf("a"), listOf("hello")), args("CoreExtBase.insertText"))
        assertEquals(3, args("CoreExtBase.keyEvent").size)
    }
}
