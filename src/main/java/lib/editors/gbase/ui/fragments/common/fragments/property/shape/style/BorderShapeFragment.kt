/*
 * Builds the border section of a shape's style settings: a width seekbar, a color row, a dash-type
 * row and a stroke on/off switch. initViews first wraps the child layout's rows in binders, seeded
 * from the shape that shapeSubject currently holds, and then subscribes to that subject under TAG.
 * Each shape the subject emits goes through updateView, which refreshes the color and dash image
 * and shows or hides the other rows. User edits travel the other way through setStroke, which
 * hands a new Stroke to eventComponent. The subscription is dropped in onDestroyView.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.shape.style

import android.annotation.SuppressLint
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import org.koin.android.ext.android.inject

import app.util.Dp

import lib.editors.base.data.Color
import lib.editors.base.data.FillType
import lib.editors.base.data.Shape
import lib.editors.base.data.Stroke
import lib.editors.base.data.StrokeType
import lib.editors.gbase.R
import lib.editors.gbase.databinding.ShapeBorderLayoutBinding
import lib.editors.gbase.mvp.models.BorderShapeType
import lib.editors.gbase.rx.ShapeSubject
import lib.editors.gbase.ui.binders.editor.ArrowOptionImageItemBinder
import lib.editors.gbase.ui.binders.editor.BorderSizeSeekbarItemBinder
import lib.editors.gbase.ui.binders.editor.ColorItemBinder
import lib.editors.gbase.ui.binders.setting.SwitchItemBinder
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.color.BorderColorFragment
import lib.editors.gbase.ui.views.common.colorItem.BorderColorImageView

import theme.ColorResources

class BorderShapeFragment : BasePropertyFragment<ShapeBorderLayoutBinding>(
    R.layout.shape_border_layout,
    R.string.settings_shape_border_style,
    ShapeBorderLayoutBinding::bind
) {
    /**
     * TAG is the key for both subscribe and unsubscribe, so the two calls must keep using the same
     * value.
     */
    companion object {
        val TAG: String = BorderShapeFragment::class.java.simpleName

        fun newInstance(): BorderShapeFragment {
            return BorderShapeFragment()
        }
    }

    private var borderColor: BorderColorImageView? = null
    private var borderItem: LinearLayoutCompat? = null

    private var borderSizeSeekbarItem: BorderSizeSeekbarItemBinder? = null
    private var colorItem: ColorItemBinder? = null
    private var borderTypeItem: ArrowOptionImageItemBinder? = null
    private var borderStrokeItem: SwitchItemBinder? = null

    private val shapeSubject: ShapeSubject by inject()

    private fun borderTypeItemClick() {
        showFragment(ShapeBorderTypeFragment.newInstance())
    }

    private fun colorItemClick() {
        showFragment(BorderColorFragment.newInstance())
    }

    /**
     * Does nothing while childBinding is null, which leaves every binder field null, and later
     * calls on them are skipped through the safe calls.
     */
    private fun initItems() {
        childBinding?.let {
            borderSizeSeekbarItem = BorderSizeSeekbarItemBinder(it.borderSizeItem.root).apply {
                setTitle(getString(R.string.settings_text_size_title))
                // With a maximum of 7 and a step of 1.0, the seekbar offers whole values from its
                // minimum up to 7.
                setMaxValue(7)
                setSuffix(view.context.getString(R.string.settings_fonts_size_pt))
                setStep(1.0)
                // The seekbar shows the stroke width converted to its display unit
                setValue(Dp.widthToValue(shapeSubject.current?.stroke?.width ?: 0.0))
                // The stroke sent here is a fresh Stroke whose width is set from the progress,
                // converted back through Dp.valueToWidth.
                setChangeListener { progress ->
                    setStroke(Stroke().apply {
                        width = Dp.valueToWidth(progress)
                    })
                }
            }

            colorItem = ColorItemBinder(it.borderColorItem.root).apply {
                setTitle(getString(R.string.settings_color))
                setOnClickListener { colorItemClick() }
            }

            borderTypeItem = ArrowOptionImageItemBinder(it.borderTypeItem.root).apply {
                setTitle(getString(R.string.settings_border_type))
                setOnClickListener { borderTypeItemClick() }
                isArrowVisible(true)
                // The dash image is set only when the stroke has a prstDash and BorderShapeType
                // maps it to a drawable; otherwise the row keeps its layout image.
                shapeSubject.current?.stroke?.prstDash?.let { prstDash ->
                    BorderShapeType.getDrawableByType(prstDash)?.let { id ->
                        setImage(id)
                    }
                }
                setOptionImageTint(ColorResources.iconTint)
            }

            borderStrokeItem = SwitchItemBinder(it.borderStroke.root).apply {
                setTitle(getString(R.string.settings_stroke_title))
                // Checking the switch sends a COLOR stroke that keeps the current width, which may
                // be null. Unchecking sends a NONE stroke with a null color.
                setClickedListener { isChecked ->
                    if (isChecked) {
                        setStroke(
                            Stroke().apply {
                                type = StrokeType.COLOR.type
                                // Falls back to an opaque solid black when the shape has no stroke color
                                setColor(shapeSubject.current?.stroke?.getColor()
                                    ?: Color(FillType.SOLID.type, 0, 0, false, 0, 0, 0, 255.toByte(), null))
                                width = shapeSubject.current?.stroke?.width
                            }
                        )
                    } else {
                        setStroke(
                            Stroke().apply {
                                type = StrokeType.NONE.type
                                setColor(null)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * The lambda replaces the shape's whole stroke property with newStroke rather than merging
     * fields into the old stroke.
     */
    private fun setStroke(newStroke: Stroke) {
        eventComponent.setShapeProperty {
            stroke = newStroke
        }
    }

    /**
     * The switch state and the visibility of the color, type and size rows follow the same flag,
     * so the rows show only while the switch is on.
     */
    private fun setVisibility(isVisible: Boolean) {
        borderStrokeItem?.setChecked(isVisible)
        borderItem?.visibility = if (isVisible) View.VISIBLE else View.GONE

        colorItem?.setVisible(isVisible)
        borderTypeItem?.setVisible(isVisible)
        borderSizeSeekbarItem?.setVisible(isVisible)
    }

    private fun subscribe() {
        shapeSubject.subscribe({
            updateView(it)
        }, TAG)
    }

    @SuppressLint("SetTextI18n")
    private fun updateView(shape: Shape) {
        shape.stroke?.prstDash?.let { prstDash ->
            BorderShapeType.getDrawableByType(prstDash)?.let { id ->
                borderTypeItem?.setImage(id)
            }
        }
        // A stroke color decides the mode. For example, a stroke with a color shows its ARGB in
        // the color row and shows all rows, then returns early. A missing stroke or a null color
        // instead falls through to the hidden branch.
        shape.stroke?.getColor()?.let {
            colorItem?.setColor(Color.argbToInt(it))
            borderColor?.isNoneBorder = false
            setVisibility(true)
            return
        }
        colorItem?.setColor(0xFFFFFF)
        borderColor?.isNoneBorder = true
        setVisibility(false)
    }

    /**
     * initItems runs before subscribe so the binders exist when updateView first runs. If the
     * order were reversed, updates arriving earlier would find null binders and change nothing.
     */
    override fun initViews() {
        initItems()
        subscribe()
    }

    /**
     * Unsubscribing stops later shape emissions from reaching the binders of a view that has been
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        shapeSubject.unsubscribe(TAG)
    }
}
