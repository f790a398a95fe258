/*
 * Compound view that inflates a layout holding a gradient preview and a seekbar, then passes
 * seekbar events on to one optional GradientListener. The seekbar calls back into this view: color
 * edits redraw the preview, and a finished seek is wrapped into a Gradient carrying this view's
 * current mode and angle. Changing the mode also reports the whole gradient, while changing the
 * angle only redraws.
 */
package lib.editors.gbase.ui.views.common.gradient

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import lib.editors.gbase.R

class GradientView : LinearLayout, GradientSeekbarListener {

    /**
     * Lazy, so the lookup must wait until the constructor has inflated the layout.
     */
    private val preview: GradientPreview by lazy { findViewById(R.id.gradientPreview)!! }

    private val seekbar: GradientSeekbar by lazy { findViewById(R.id.gradientSeekbar)!! }
    var mode: GradientMode = GradientMode.Linear
        set(value) {
            field = value
            preview.gradientMode = value
            gradientListener?.onSeekStop(getGradient())
        }
    var angle: Float = 0f
        set(value) {
            field = value
            preview.gradientAngle = value
        }

    private var gradientListener: GradientListener? = null


    constructor(context: Context) : super(context) {
        View.inflate(getContext(), R.layout.custom_gradient_layout, this)
        seekbar.setListener(this)
        // Turns off Android 10+ force dark so the chosen colors are drawn unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) isForceDarkAllowed = false
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(getContext(), R.layout.custom_gradient_layout, this)
        seekbar.setListener(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) isForceDarkAllowed = false
    }

    fun setGradientListener(listener: GradientListener) {
        gradientListener = listener
    }

    override fun updatePreview(gradient: GradientColors) {
        preview.gradientColors = gradient
    }


    override fun onColorChange(thumbIndex: Int, isAddThumb: Boolean) {
        gradientListener?.onColorChange(thumbIndex, isAddThumb)
    }

    override fun onSeekStart() {
        gradientListener?.onSeekStart()
    }

    override fun onSeekStop(gradient: GradientColors) {
        // The seekbar supplies only the colors; mode and angle are added here.
        gradientListener?.onSeekStop(Gradient(gradient, mode, angle))
    }

    fun addThumb(color: Int) {
        seekbar.addThumb(color)
    }

    fun closePopup(): Boolean {
        return seekbar.closePopup()
    }

    fun getGradient(): Gradient {
        return Gradient(seekbar.gradientColors, mode, angle)
    }

    fun setColorByIndex(color: Int, thumbIndex: Int) {
        seekbar.setThumbColor(color, thumbIndex)
    }

    /**
     * Loads the colors, mode and angle without notifying the listener.
     */
    fun setGradient(gradient: Gradient) {
        seekbar.setGradientColors(gradient.gradientColors)
        preview.gradientColors = gradient.gradientColors
        // Detaches the listener only for the mode change, whose setter would notify; the angle
        // setter never notifies, so restoring first is harmless.
        val listener = gradientListener
        gradientListener = null
        mode = gradient.mode
        gradientListener = listener
        angle = gradient.angle
    }
}
