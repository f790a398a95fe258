/*
 * A GLSurfaceView that turns touch, pinch and soft-keyboard input into calls on CoreExtBase and
 * draws through a BaseNativeRender only when a frame is requested. Both constructors run init,
 * which wires the gesture and scale detectors, the EGL setup, the renderer and the key listener.
 * onTouchEvent shifts each event by the left and top padding and feeds the scale detector first.
 * It feeds the gesture detector only when no pinch is in progress, then forwards finger down and
 * up to the core and resets the input buffer on every release. Padding changes are debounced on
 * the main thread and applied on the GL thread once isControlInit is true, and events go out
 * through a shared flow that drops them while paused.
 */
package lib.editors.base.view

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Rect
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_POINTER_DOWN
import android.view.MotionEvent.ACTION_POINTER_UP
import android.view.MotionEvent.ACTION_UP
import android.view.ScaleGestureDetector
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import androidx.core.view.GestureDetectorCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import lib.editors.base.CoreExtBase
import lib.editors.base.utils.TextUtils
import kotlin.math.abs

/**
 * Base view for the native editor view
 */
abstract class BaseNativeView : GLSurfaceView, GestureDetector.OnGestureListener,
    GestureDetector.OnDoubleTapListener, ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Rendering class
     */
    protected lateinit var mRender: BaseNativeRender
    protected lateinit var mGestureDetectorCompat: GestureDetectorCompat
    protected lateinit var mScaleGestureDetector: ScaleGestureDetector
    /**
     * Set to true by EditorsInputConnection.commitText and cleared by EditorsTextWatcher, which
     * then resets the input buffer; it ties an input method commit to the text change it causes.
     */
    var isCommit = false
    /**
     * Called from init inside this class's constructors, so an override runs before the subclass's
     * own property initializers and must not depend on them.
     */
    protected abstract fun getRender(): BaseNativeRender

    /**
     * Flag that our gl context initialized with view
     */
    @Volatile
    var isControlInit = false

    /**
     * While true, emmitEvent discards events instead of emitting them.
     */
    protected var isPaused = false
    var doubleTapListener: (() -> Unit)? = null

    // Event flow for events
    private val _eventsFlow = MutableSharedFlow<NativeEvent>(extraBufferCapacity = 128)
    /**
     * With no replay, an event emitted while nobody is collecting is accepted by tryEmit and lost,
     * so only collectors already subscribed see it.
     */
    val eventsFlow: SharedFlow<NativeEvent> = _eventsFlow.asSharedFlow()
    /**
     * SupervisorJob keeps one failed fallback emit from cancelling the scope, and the Main
     * dispatcher runs those emits on the UI thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    fun emmitEvent(event: NativeEvent) {
        if (!isPaused) {
            // tryEmit fails only when the 128-slot extra buffer is full because a collector lags
            // behind; the event is then handed to a coroutine that suspends until there is room.
            val emitted = _eventsFlow.tryEmit(event)
            if (!emitted) {
                // If buffer is full, emit without dropping events
                Log.w("CValue", "Flow buffer overflow for event: $event")
                coroutineScope.launch {
                    try {
                        _eventsFlow.emit(event)
                    } catch (e: Exception) {
                        Log.e("CValue", "Failed to emit event: $event", e)
                    }
                }
            }
        }
    }

    var touchListener: View.OnTouchListener? = null

    /**
     * The left, top and bottom setters reschedule a core update on every assignment, the right
     * setter only when the value changes.
     */
    var viewPaddingTop = 0
        set(value) {
            field = value
            updateControlSize()
        }

    var viewPaddingBottom = 0
        set(value) {
            field = value
            updateControlSize()
        }

    var viewPaddingLeft = 0
        set(value) {
            field = value
            updateControlSize()
        }

    var viewPaddingRight = 0
        set(value) {
            if (field != value) {
                field = value
                updateControlSize()
            }
        }

    /**
     * Get current visible rect of view
     *
     * @return Rect with visible part of view
     */
    val viewVisibleRect: Rect
        get() {
            // Starts from the view's on-screen rectangle and shrinks each side by its padding;
            // e.g. top 100 and bottom 2000 with top padding 50 and bottom padding 200 give top 150
            // and bottom 1800.
            val rect = Rect()
            getGlobalVisibleRect(rect)
            rect.top += viewPaddingTop + 0
            rect.bottom -= viewPaddingBottom
            rect.left += viewPaddingLeft
            rect.right -= viewPaddingRight
            return rect
        }

    /**
     * Buffer the input method edits through EditorsInputConnection.getEditable; it has no
     * EditorsTextWatcher until commitText first runs.
     */
    var  editable: Editable = Editable.Factory.getInstance().newEditable("")

    /**
     * Replaces the buffer with an empty one that carries a fresh EditorsTextWatcher as a
     * zero-length inclusive span, so text inserted at position 0 grows the span and the watcher
     * gets the changes. With withRestart true the input method is restarted, so it asks for a new
     * input connection and starts from the empty buffer.
     */
    val commitText = 
        { withRestart: Boolean ->
                editable = Editable.Factory.getInstance().newEditable("")
                editable.clear()
                editable.clearSpans()
                editable.setSpan(
                    EditorsTextWatcher(editable, this),
                    0,
                    0,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            if (withRestart)
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .restartInput(this)
        }

    /**
     * Current scale value
     */
    protected var mScalePrev = SCALE_DEFAULT
    /**
     * Last scale step computed in onScale.
     */
    protected var mScaleDelta = 0f

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only inflated views reach this, so a view built in code with a constructor keeps its
        // default focusability.
        isFocusableInTouchMode = true
    }

    /**
     * Initialize all components
     */
    private fun init() {
        // Init GestureDetector
        mGestureDetectorCompat = GestureDetectorCompat(context, this)
        mGestureDetectorCompat.setOnDoubleTapListener(this)
        mGestureDetectorCompat.setIsLongpressEnabled(false)
        // Init scale gesture detector
        mScaleGestureDetector = ScaleGestureDetector(context, this)
        // Init renderer
        mRender = getRender()
        // The EGL factories must be set before setRenderer starts the GL thread, and renderMode
        // only after it; frames are then drawn only on requestRender.
        setEGLContextFactory(BaseContextFactory())
        setEGLConfigChooser(BaseConfigChooser())
        holder.setFormat(PixelFormat.TRANSLUCENT)
        setRenderer(mRender)
        renderMode = RENDERMODE_WHEN_DIRTY
        setOnKeyListener(editorKeyListener)
    }

    /**
     * Open file/document
     *
     * @param path Path/uri to file
     */
    open fun open(path: String) {
        // Runs on the GL thread, the same thread the renderer draws on.
        queueEvent {
            CoreExtBase.open(path)
        }
    }

    /**
     * Show keyboard
     */
    fun showKeyboard() {
        TextUtils.showKeyboard(this)
    }

    /**
     * Close keyboard
     */
    fun hideKeyboard() {
        TextUtils.forceHide(context)
    }

    override fun onCheckIsTextEditor(): Boolean {
        return true
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo?): InputConnection {
        // Change keyboard type to lowercase text
        outAttrs?.let {
            // Turns off the full-screen extract editing UI, so in landscape the keyboard does not
            // replace the view with its own text field.
            it.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
            it.inputType = InputType.TYPE_CLASS_TEXT
        }
        // Deletions handled by the connection are sent to the core as a backspace key event.
        return EditorsInputConnection(this){
                // 8 is the core's backspace key code
                CoreExtBase.keyEvent(8, false,  false, false)
        }
    }

    /**
     * Check that coordinates of view inside visible part of view
     *
     * @param event Touch event
     * @return True if touch inside visible part
     */
    fun isTouchInside(event: MotionEvent): Boolean {
        // Raw coordinates are screen-based, the same space as the global rect from
        // viewVisibleRect.
        var globalRect = viewVisibleRect
        return globalRect.contains(event.rawX.toInt(), event.rawY.toInt())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        //offset touch event
        event.offsetLocation(-viewPaddingLeft.toFloat(), -viewPaddingTop.toFloat())
        // Pass to scale and gesture detectors
        mScaleGestureDetector.onTouchEvent(event)
        // The event has already been shifted by the padding, so a touch at local x 100 with left
        // padding 16 reaches the detectors and the core at 84. Skipping the gesture detector
        // mid-pinch keeps scrolls and taps from firing during a scale.
        if (!mScaleGestureDetector.isInProgress) {
            mGestureDetectorCompat.onTouchEvent(event)
        }
        when (event.actionMasked) {
            // Every finger down, first or later, goes to the core with the coordinates of the
            // finger that changed, found through actionIndex.
            ACTION_DOWN,
            ACTION_POINTER_DOWN -> {
                Log.d(
                    TAG, "onTouchEvent(${event.getPointerId(event.actionIndex)}, ${
                        event.getX(
                            event.actionIndex
                        )
                    }, ${event.getY(event.actionIndex)}) - Down"
                )
                onTouchDown(event)
            }

            ACTION_UP,
            ACTION_POINTER_UP,
            ACTION_CANCEL -> {
                Log.d(
                    TAG, "onTouchEvent(${event.getPointerId(event.actionIndex)}, ${
                        event.getX(
                            event.actionIndex
                        )
                    }, ${event.getY(event.actionIndex)}) - Up"
                )
                onTouchUp(event)
                // Every lift or cancel resets the input buffer and restarts the input method.
                commitText.invoke(true)
            }
        }
        // A set touchListener decides the return value; otherwise the view consumes every event.
        if (touchListener != null) return touchListener!!.onTouch(this, event)
        return true
    }

    override fun onDown(e: MotionEvent): Boolean {
        // The return values of these gesture callbacks only form GestureDetector's own result,
        // which onTouchEvent ignores.
        return true
    }

    /**
     * Called on every touch down event
     *
     * @param event Motion event
     * @return True if your custom view handle this event
     */
    open fun onTouchDown(event: MotionEvent): Boolean {
        CoreExtBase.onTouch(true, event.getX(event.actionIndex), event.getY(event.actionIndex))
        return true
    }


    /**
     * Depend on [onTouchDown] but it is a release event
     *
     * @param event Motion event
     */
    open fun onTouchUp(event: MotionEvent): Boolean {
        CoreExtBase.onTouch(false, event.getX(event.actionIndex), event.getY(event.actionIndex))
        return true
    }

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(eDown: MotionEvent?, eMove: MotionEvent, distX: Float, distY: Float): Boolean {
        Log.d(TAG, "Distance x: ${distX}; y: ${distY}")
        // distX and distY are the distance since the previous scroll callback, positive when the
        // finger moves left or up, and are sent with the current point.
        CoreExtBase.scroll(eMove.x, eMove.y, distX, distY)
        return false
    }

    override fun onLongPress(e: MotionEvent) {}

    override fun onFling(
        e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
    ): Boolean {
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return false
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        doubleTapListener?.invoke()
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return false
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        Log.d(TAG, "onScale(${detector.scaleFactor})")
        // Because onScale returns false, the detector keeps its starting span, so scaleFactor is
        // cumulative since onScaleBegin and its difference from the previous value is the step;
        // e.g. factors 1.02 then 1.05 send 0.02 then 0.03.
        mScaleDelta = detector.scaleFactor - mScalePrev
        mScalePrev = detector.scaleFactor
        // Check needed scale to event
        if (abs(mScaleDelta) > 0.001f) {
            // Steps of 0.001 or less are not sent, and because mScalePrev has already advanced
            // they are not added to a later step.
            CoreExtBase.scale(mScaleDelta, detector.focusX, detector.focusY)
        }
        return false
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        // Resets the baseline so the first step of a new pinch is measured from 1; returning true
        // accepts the gesture.
        mScalePrev = SCALE_DEFAULT
        CoreExtBase.setScaleState(true)
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        CoreExtBase.setScaleState(false)
    }


    private val controlHandler = Handler(Looper.getMainLooper())

    /**
     * Asked of the core on the calling thread, not through queueEvent.
     */
    open val isModified: Boolean
        get() = CoreExtBase.isModified()

    /**
     * Reads padding and the renderer's size when it runs, not when it is posted, then applies them
     * on the GL thread and requests a frame, since the view draws only when dirty.
     */
    private val controlRun = Runnable {
        queueEvent {
            CoreExtBase.apply {
                setPadding(viewPaddingLeft, viewPaddingTop, viewPaddingRight, viewPaddingBottom)
                setControlSize(mRender.viewWidth, mRender.viewHeight)

                requestRender()
            }
        }
    }

    open fun updateControlSize() {
        // Each call cancels a pending update and posts a new one 50 ms later, so a burst of
        // padding changes reaches the core once. Calls made before isControlInit is true schedule
        // nothing.
        if (isControlInit) {
            controlHandler.removeCallbacks(controlRun)
            controlHandler.postDelayed(controlRun, 50)
        }
    }

    companion object {
        // Constants
        val TAG: String = BaseNativeView::class.java.simpleName
        const val SCALE_DEFAULT = 1f
    }
}
