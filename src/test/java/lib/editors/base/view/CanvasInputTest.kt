/*
 * Feeds synthetic touch, key and input-method events into one DocNativeView and reads what
 * NativeCore recorded under each CoreExtBase call. touch() builds single-pointer events that share
 * one downTime, so the view treats them as a single gesture; the multi-pointer tests build their
 * events by hand. Each onTouch record is expected as a flag that is true on down and false on up,
 * followed by x and y. Each keyEvent record is a code followed by three flags, and typed text
 * arrives through insertText.
 */
package lib.editors.base.view

import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import androidx.test.core.app.ApplicationProvider
import lib.editors.docs.view.DocNativeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class CanvasInputTest {

    /**
     * JUnit builds a new test instance per test, so each test gets a fresh view and starts from a
     * clean state.
     */
    private val view = DocNativeView(ApplicationProvider.getApplicationContext())

    /**
     * The event time is always now, and the meta state is 0.
     */
    private fun touch(action: Int, x: Float, y: Float, downTime: Long) =
        view.onTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0))

    private fun args(name: String) = NativeCore.callsOf(name).map { it.args }

    @Test
    fun touchesAndDragsReachTheCoreAsTouchAndScroll() {
        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, 100f, 100f, down)
        touch(MotionEvent.ACTION_MOVE, 100f, 180f, down)
        touch(MotionEvent.ACTION_UP, 100f, 180f, down)

        // Dragging from y 100 to y 180 must give one scroll: the last point followed by start
        // minus current, 100-100=0 and 100-180=-80.
        assertEquals(listOf(listOf(true, 100f, 100f), listOf(false, 100f, 180f)), args("CoreExtBase.onTouch"))
        assertEquals(listOf(100f, 180f, 0f, -80f), args("CoreExtBase.scroll").single())
    }

    @Test
    fun keysAndTypedTextReachTheCore() {
        // DEL on key down and DPAD_LEFT on key up become the only two keyEvents; A is expected as
        // the text "a" instead.
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT))
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A))
        assertEquals(listOf(listOf(8, false, false, false), listOf(37, false, false, false)), args("CoreExtBase.keyEvent"))

        // The letter typed by key is expected in insertText ahead of the text committed through
        // the input connection.
        view.commitText(false)
        val input = view.onCreateInputConnection(EditorInfo())
        input.commitText("hello", 1)
        // Deleting one character before the cursor is expected to add a third keyEvent rather than
        // another insertText.
        input.deleteSurroundingText(1, 0)

        assertEquals(listOf(listOf("a"), listOf("hello")), args("CoreExtBase.insertText"))
        assertEquals(3, args("CoreExtBase.keyEvent").size)
    }

    @Test
    fun theSpaceKeyTypesASpace() {
        // Space must arrive as text and send no keyEvent at all.
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SPACE))

        assertEquals(listOf(listOf(" ")), args("CoreExtBase.insertText"))
        assertTrue(args("CoreExtBase.keyEvent").isEmpty())
    }

    @Test
    fun aSecondFingerTouchesAndLiftsWhereItIs() {
        val down = SystemClock.uptimeMillis()
        val props = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = arrayOf(MotionEvent.PointerCoords().apply { x = 100f; y = 100f }, MotionEvent.PointerCoords().apply { x = 500f; y = 600f })
        // Pointer index 1 is shifted into the action, so the pointer down and up both refer to the
        // second finger at 500, 600.
        fun second(action: Int) = MotionEvent.obtain(down, down + 10, action or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        view.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        view.onTouchEvent(second(MotionEvent.ACTION_POINTER_DOWN))
        view.onTouchEvent(second(MotionEvent.ACTION_POINTER_UP))

        // The second finger gets its own true on pointer down and its own false on pointer up,
        // each at its own coordinates.
        assertEquals(listOf(listOf(true, 100f, 100f), listOf(true, 500f, 600f), listOf(false, 500f, 600f)), args("CoreExtBase.onTouch"))
    }

    @Test
    fun pinchesReachTheCoreAsScale() {
        val down = SystemClock.uptimeMillis()
        val props = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        fun event(action: Int, spread: Float, time: Long): MotionEvent {
            // The two fingers sit at equal distances either side of x 300 at y 400; a spread of
            // 100 puts them at 200 and 400, matching the first down.
            val coords = Array(2) { i -> MotionEvent.PointerCoords().apply { x = 300f + (if (i == 0) -spread else spread); y = 400f } }
            return MotionEvent.obtain(down, down + time, action, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        }
        view.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 200f, 400f, 0))
        view.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f, 10))
        // Each step widens the spread by 40, from 140 to 300, and moves the time on by 20 ms.
        for (step in 1..5) view.onTouchEvent(event(MotionEvent.ACTION_MOVE, 100f + 40f * step, 10L + 20 * step))

        // Scaling must be switched on first; every scale call must then carry a positive factor
        // and x 300, the fingers' midpoint.
        assertEquals(listOf(true), args("CoreExtBase.setScaleState").first())
        val scales = args("CoreExtBase.scale")
        assertTrue(scales.isNotEmpty() && scales.all { (it[0] as Float) > 0f && it[1] == 300f })
    }
}
