/*
 * Lets the user edit a shape's gradient fill. At view setup it reads the current shape from the
 * injected ShapeSubject, converts the stored angle and stop positions into the gradient view's
 * units, and fills the gradient view, an angle seekbar and a style row. Edits go back the other
 * way: a seekbar change or a finished drag on the gradient view rebuilds a Fill and sends it
 * through eventComponent.setShapeProperty. The style and color pickers open as separate fragments,
 * and their answers come back through listeners registered on the activity's fragment manager
 * under an empty request key.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.shape.style.fill

import androidx.viewpager2.widget.ViewPager2
import lib.editors.base.data.Color
import lib.editors.base.data.Fill
import lib.editors.base.data.FillGradient
import lib.editors.base.data.FillGradientColors
import lib.editors.gbase.R
import lib.editors.gbase.databinding.ShapeGradientLayoutBinding
import lib.editors.gbase.rx.ShapeSubject
import lib.editors.gbase.ui.binders.editor.ArrowOptionItemBinder
import lib.editors.gbase.ui.binders.editor.SeekBarItemBinder
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.color.GradientColorFragment
import lib.editors.gbase.ui.views.common.gradient.Gradient
import lib.editors.gbase.ui.views.common.gradient.GradientColors
import lib.editors.gbase.ui.views.common.gradient.GradientListener
import lib.editors.gbase.ui.views.common.gradient.GradientMode
import org.koin.android.ext.android.inject

class GradientShapeFragment :
    BasePropertyFragment<ShapeGradientLayoutBinding>(
        R.layout.shape_gradient_layout,
        R.string.shape_fill_gradient_title,
        ShapeGradientLayoutBinding::bind
    ),
    GradientListener {

    companion object {
        const val COLOR_KEY = "color"
        const val STYLE_KEY = "style"

        private const val SUFFIX = "°"
        private const val MAX_ANGLE = 360f
        /**
         * Angles are stored as 60 × 1000 = 60000 units per degree, so a stored 5_400_000 is 90°.
         */
        private const val MINUTE_PER_DEGREE = 60
        /**
         * Stop positions are stored as ints from 0 to 100000, so 50000 maps to 0.5f in the view.
         */
        private const val MAX_POSITION = 100_000f

        val TAG: String = GradientShapeFragment::class.java.simpleName
        fun newInstance(): GradientShapeFragment = GradientShapeFragment()
    }

    private var seekbarItem: SeekBarItemBinder? = null
    private val shapeSubject: ShapeSubject by inject()

    /**
     * Falls back to a default Gradient when the fill gradient, its colors holder or its color
     * array is missing; a missing angle becomes 0°.
     */
    private fun getGradient(): Gradient {
        val fillGradient = shapeSubject.current?.fill?.fillGradient
        val fillGradientColors = fillGradient?.fillGradientColors
        val colors = fillGradientColors?.colors

        if (fillGradient == null || fillGradientColors == null || colors == null) {
            return Gradient()
        }

        val degree = fillGradient.linearAngel.toDegree()?.toFloat() ?: 0f
        val mode = GradientMode.parse(fillGradient.gradientType)
        return Gradient(
            GradientColors(colors.toIntArray(), fillGradientColors.positions.toFloatPosition()),
            mode,
            degree
        )
    }

    private fun initGradientView() = childBinding?.gradientView?.let { gradientView ->
        gradientView.setGradientListener(this@GradientShapeFragment)
        // Posted so the gradient is applied on a later turn of the UI thread's message queue
        // rather than inside initViews.
        gradientView.post {
            gradientView.setGradient(getGradient())
        }
    }

    private fun initItems() = childBinding?.let { binding ->
        val angel = shapeSubject.current?.fill?.fillGradient?.linearAngel
        val degreeValue = angel.toDegree() ?: 0.0

        val style = shapeSubject.current?.fill?.fillGradient?.gradientType
        val mode = GradientMode.parse(style)
        binding.gradientView.mode = mode

        seekbarItem = SeekBarItemBinder(binding.directionSeekbar.root).apply {
            setVisible(mode == GradientMode.Linear)
            setTitle(R.string.shape_fill_gradient_angle)
            setMaxValue(MAX_ANGLE.toInt())
            setSuffix(SUFFIX)
            setValue(degreeValue)
            // Each seekbar change writes the angle straight into the gradient view; the trailing
            // lambda then pushes the view's whole current gradient to the shape.
            setChangeListener(binding.gradientView::angle::set) {
                setGradient(binding.gradientView.getGradient())
            }
        }

        ArrowOptionItemBinder(binding.gradientStyleItem.root).apply {
            setTitle(getString(R.string.settings_style))
            setOption(mode.title)
            setOnClickListener {
                showGradientStyleFragment(this)
            }
        }
    }

    /**
     * Divides by 60000; null passes through, so callers can fall back to 0.
     */
    private fun Double?.toDegree(): Double? = this?.div(MINUTE_PER_DEGREE * 1000)

    private fun intToArgb(color: Int): Color {
        val alpha = android.graphics.Color.alpha(color).toByte()
        val red = android.graphics.Color.red(color).toByte()
        val green = android.graphics.Color.green(color).toByte()
        val blue = android.graphics.Color.blue(color).toByte()
        // Channels are narrowed to Byte, so values above 127 become negative, e.g. 200 becomes
        // -56.
        return Color(1, 0, -1, false, red, green, blue, alpha, null)
    }

    private fun Array<Color>.toIntArray(): IntArray = map { Color.argbToInt(it) }.toIntArray()

    private fun IntArray.toColorArray(): Array<Color> = map { intToArgb(it) }.toTypedArray()

    /**
     * Inverse of toDegree: 90f becomes 90 × 60 × 1000 = 5_400_000.0.
     */
    private fun Float.toMilliSeconds(): Double = (this * MINUTE_PER_DEGREE).times(1000.0)

    private fun IntArray.toFloatPosition(): FloatArray = map { it / MAX_POSITION }.toFloatArray()

    private fun FloatArray.toIntPosition(): IntArray = map { (it * MAX_POSITION).toInt() }.toIntArray()

    /**
     * Builds a new Fill on every call, so the shape's whole fill is replaced rather than merged
     * with its previous fields.
     */
    private fun setGradient(gradient: Gradient) = eventComponent.setShapeProperty {
        val fill = Fill()
        fill.type = 4
        val fillGradient = FillGradient()
        fillGradient.gradientType = gradient.mode.value
        fillGradient.linearAngel = gradient.angle.toMilliSeconds()
        fillGradient.fillGradientColors = FillGradientColors(
            gradient.gradientColors.colors.toColorArray(),
            gradient.gradientColors.position.toIntPosition()
        )
        fill.fillGradient = fillGradient
        this.fill = fill
    }

    private fun showGradientStyleFragment(arrowOptionItemBinder: ArrowOptionItemBinder) =
        childBinding?.let { binding ->
            showFragment(
                GradientStyleFragment.newInstance(),
                activityFragmentManager,
                false,
                "MODE_KEY" to binding.gradientView.mode.value
            )
            // Registering again on each click replaces the earlier listener for the same key. Only
            // the Linear mode shows the angle seekbar. The new mode reaches the shape only with
            // the next setGradient call.
            activityFragmentManager.setFragmentResultListener("", this) { _, result ->
                val mode = GradientMode.parse(result.getInt(STYLE_KEY))
                binding.gradientView.mode = mode
                arrowOptionItemBinder.setOption(mode.title)
                seekbarItem?.setVisible(mode == GradientMode.Linear)
            }
        }

    /**
     * While a thumb is dragged, this turns off swiping in the parent ViewPager2 and stops the
     * scroll view from intercepting touches, so the gesture stays with the gradient view.
     */
    private fun toggleScroll(canScroll: Boolean) {
        parentFragment?.view?.findViewById<ViewPager2>(R.id.viewPager)?.apply {
            isUserInputEnabled = canScroll
        }
        childBinding?.scrollView?.requestDisallowInterceptTouchEvent(!canScroll)
    }

    override fun initViews() {
        initGradientView()
        initItems()
    }

    /**
     * Back is consumed only when the gradient view reports that it closed a popup.
     */
    override fun onBackPressed(): Boolean = childBinding?.gradientView?.closePopup() ?: false

    override fun onColorChange(thumbIndex: Int, isAddThumb: Boolean) {
        showFragment(GradientColorFragment.newInstance(), activityFragmentManager)
        // The picked color either adds a new stop or recolors the thumb at thumbIndex, depending
        // on isAddThumb.
        activityFragmentManager.setFragmentResultListener("", this) { _, result ->
            val argb = result.getInt(COLOR_KEY)
            if (isAddThumb) {
                childBinding?.gradientView?.addThumb(argb)
            } else {
                childBinding?.gradientView?.setColorByIndex(argb, thumbIndex)
            }
        }
    }

    override fun onSeekStart() {
        toggleScroll(false)
    }

    /**
     * Scrolling is restored before the dragged gradient is committed to the shape.
     */
    override fun onSeekStop(gradient: Gradient) {
        toggleScroll(true)
        setGradient(gradient)
    }

}
