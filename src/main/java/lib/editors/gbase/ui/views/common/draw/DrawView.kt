/*
 * Lets the user draw freehand on top of the editor and inserts each finished drawing into the
 * document as an image. Touch events build a Path and track its bounds, and onDraw shows the path
 * live. Lifting the finger schedules a commit 750 ms later on the main thread; that commit renders
 * the bounded region to a bitmap and hands it to upload or JavaScript insertion on a background
 * coroutine. A new touch within that delay cancels the commit, so several strokes merge into one
 * image. Brush and visibility come from DrawSubject states, which are collected only while the
 * view is attached.
 */
package lib.editors.gbase.ui.views.common.draw

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.editors.base.cvalue.callJs
import lib.editors.base.data.constants.Events
import lib.editors.gbase.managers.tools.UploadImageTool
import lib.editors.gbase.models.enums.c_oAscWrapStyle2
import lib.editors.gbase.models.types.CPosition
import lib.editors.gbase.models.types.asc_CImgProperty
import lib.editors.gbase.rx.DrawMode
import lib.editors.gbase.rx.DrawState
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.ui.activities.BaseEditorsActivity
import lib.editors.gbase.ui.interfaces.EditorType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.ByteArrayOutputStream

class DrawView(context: Context, attrs: AttributeSet) : View(context, attrs), KoinComponent {

    /**
     * Set by any move event and cleared after a commit; a tap with no movement never schedules an
     * insertion.
     */
    private var modified: Boolean = false
    private var state: DrawState? = null

    private val drawSubject: DrawSubject by inject()
    private val uploadImageTool: UploadImageTool by inject()

    private val bitmapCanvas: Canvas by lazy { Canvas() }
    private val path: Path by lazy { Path() }
    /**
     * Fed every down and move event and cleared with null after a commit; its left, top, width and
     * height place and size the captured bitmap.
     */
    private val bounds: Bounds by lazy { Bounds(0, 0, 0, 0) }
    /**
     * Posting to the main looper keeps the delayed commit on the UI thread, where the path and
     * bounds are also mutated by touch handling.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val paint: Paint by lazy {
        Paint().also { paint ->
            paint.color = Color.BLACK
            paint.strokeWidth = 32f
            paint.isAntiAlias = true
            paint.strokeCap = Paint.Cap.ROUND
            paint.strokeJoin = Paint.Join.ROUND
            paint.style = Paint.Style.STROKE
        }
    }

    /**
     * State collection and image insertion run off the main thread; update switches to Main only
     * to change visibility.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    private var collectJob: Job? = null

    /**
     * Shifts the path so the bounds' top-left corner maps to the bitmap origin: with left 100 and
     * top 50, point (120, 70) lands at (20, 20). The path stays shifted, so the caller resets it
     * afterwards.
     */
    private fun drawBitmap(): Bitmap {
        val image = Bitmap.createBitmap(bounds.getWidth(), bounds.getHeight(), Bitmap.Config.ARGB_8888)
        bitmapCanvas.apply {
            path.offset(-bounds.left.toFloat(), -bounds.top.toFloat())
            setBitmap(image)
            drawPath(path, paint)
            applyOpacity(this)
            setBitmap(null)
        }
        return image
    }

    /**
     * SRC_IN recolors only the pixels already drawn, using the state color at the state opacity,
     * for example opacity 0.5 gives alpha 127. With no state, the stroke is opaque black.
     */
    private fun applyOpacity(canvas: Canvas) {
        val color: Int = state?.color ?: Color.BLACK
        val opacity: Float = state?.opacity ?: 1f
        val alpha: Int = (opacity * 255).toInt()

        canvas.drawColor(
            Color.argb(
                alpha,
                (color shr 16) and 0xFF,
                (color shr 8) and 0xFF,
                (color shr 0) and 0xFF
            ),
            PorterDuff.Mode.SRC_IN
        )
    }

    private fun getByteArray(image: Bitmap): ByteArray {
        return ByteArrayOutputStream().use { stream ->
            image.compress(Bitmap.CompressFormat.PNG, 100, stream)
            // The bitmap is recycled here, so it must not be used after this call.
            image.recycle()
            stream.toByteArray()
        }
    }

    private fun getEditorType(): EditorType {
        if (context is BaseEditorsActivity) {
            return (context as BaseEditorsActivity).editorType
        }
        // Any context that is not the editor activity is treated as Docs.
        return EditorType.Docs
    }

    private fun insertDraw(image: Bitmap, posX: Int, posY: Int) {
        coroutineScope.launch {
            // Docs uploads PNG bytes tagged with the screen-image event; other editors pass the
            // bitmap to JavaScript, positioned in front of the text.
            if (getEditorType() == EditorType.Docs) {
                uploadImageTool.upload(getByteArray(image), Events.KTEventTypeInsertScreenImage.value, posX, posY)
            } else {
                callJs("insertImage", image, asc_CImgProperty(position = CPosition(posX.toDouble(), posY.toDouble()), wrappingStyle = c_oAscWrapStyle2.InFront))
            }
        }
    }

    private fun onActionDown(event: MotionEvent): Boolean {
        // Cancels a pending commit, so a stroke started within 750 ms extends the same path and
        // image.
        handler.removeCallbacksAndMessages(null)
        bounds.update(event)
        this.path.moveTo(event.x, event.y)
        return true
    }

    private fun onActionMove(event: MotionEvent) {
        modified = true
        bounds.update(event)
        if (event.historySize > 0) {
            val x1 = event.getHistoricalX(0)
            val y1 = event.getHistoricalY(0)
            // Uses the first historical sample as the control point and ends at its midpoint with
            // the current point, which smooths the curve; moves without history add no segment.
            this.path.quadTo(x1, y1, (event.x + x1) / 2f, (event.y + y1) / 2f)
        }
        invalidate()
    }

    private fun onActionUp() {
        if (modified) {
            handler.postDelayed({
                insertDraw(drawBitmap(), bounds.left, bounds.top)
                this.path.reset()
                bounds.update(null)
                modified = false
                invalidate()
            }, 750)
        }
    }

    suspend fun update(drawState: DrawState?) {
        // Null states are ignored, and the stored state later drives color and opacity.
        val state: DrawState = drawState ?: return
        this.state = state

        withContext(Dispatchers.Main) {
            visibility = if (state.canDraw) VISIBLE else GONE
        }

        when (state.mode) {
            DrawMode.Pen -> {
                paint.apply {
                    strokeWidth = DrawUtils.getBrushSize(state.scale)
                    strokeCap = Paint.Cap.ROUND
                }
            }
            DrawMode.Highlighter -> {
                paint.apply {
                    // The highlighter never uses a scale below 0.3.
                    strokeWidth = DrawUtils.getBrushSize(state.scale.coerceAtLeast(0.3f))
                    strokeCap = Paint.Cap.SQUARE
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        collectJob?.cancel()
        collectJob = coroutineScope.launch {
            drawSubject.subject.collect(::update)
        }
        // Detaching drops the pending commit, so an unsaved stroke is rescheduled when the view is
        // attached again.
        if (modified) {
            onActionUp()
        }
    }

    override fun onDetachedFromWindow() {
        collectJob?.cancel()
        collectJob = null
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(path, paint)
        applyOpacity(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Only down consumes the event directly; move and up still return the superclass
            // result.
            MotionEvent.ACTION_DOWN -> return onActionDown(event)
            MotionEvent.ACTION_MOVE -> onActionMove(event)
            MotionEvent.ACTION_UP -> onActionUp()
        }
        return super.onTouchEvent(event)
    }

    companion object {
        /**
         * Colors are ARGB longs, and the palette runs from yellow first to black last.
         */
        const val COLOR_BLACK: Long = 0xFF000000
        const val COLOR_YELLOW: Long = 0xFFFFFC54
        val colors: List<Long> = listOf(
            COLOR_YELLOW,
            0xFF72F54A,
            0xFF74F9FD,
            0xFFEB51F7,
            0xFFA900F9,
            0xFFFF0303,
            0xFFEF8B3A,
            0xFFD3D3D4,
            COLOR_BLACK
        )
    }
}
