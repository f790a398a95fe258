/*
 * Binds a row holding a title, a Material Slider and a value label, and its setters return the
 * binder so calls can be chained. The init block checks the title width once, either right away or
 * after the first layout. If the title has reached the limit, it moves the title above the slider.
 * sliderValue is the shared state: setValue and the end of a drag write it, and value reads it.
 * Each slide only redraws the label through setTextValue, using the current suffix.
 */
package lib.editors.gbase.ui.binders.editor

import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.util.DeviceUtils
import com.google.android.material.slider.Slider
import lib.editors.gbase.R

@Suppress("IntroduceWhenSubject")
open class SeekBarItemBinder(val view: View) {

    /**
     * Each of these getters runs findViewById on every access; none of them caches the view.
     */
    private val title get() = view.findViewById<AppCompatTextView>(R.id.titleTextView)!!
    protected val slider get() = view.findViewById<Slider>(R.id.seekBar)!!
    protected val textValue get() = view.findViewById<AppCompatTextView>(R.id.seekBarValue)!!
    protected val sliderLayout get() = view.findViewById<ConstraintLayout>(R.id.sliderLayout)

    protected var suffix = ""
    /**
     * Written only by setValue and when a drag ends, not on every slide, so value can lag behind
     * the thumb while the user is dragging.
     */
    protected var sliderValue = 0.0

    /**
     * TITLE_MAX_WIDTH passed through DeviceUtils.toPixels; a title at least this wide switches the
     * row to the stacked layout.
     */
    private val titleMaxWidth = DeviceUtils.toPixels(TITLE_MAX_WIDTH, view.context)

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both give false.
     */
    fun isVisible(): Boolean = view.visibility == View.VISIBLE
    val value: Double get() = sliderValue

    init {
        // The title width is only meaningful once the view is laid out with no layout pending;
        // otherwise the check waits for the first layout change.
        if (view.isLaidOut && !view.isLayoutRequested) {
            // Проверяем ширину текстового поля
            if (title.width >= titleMaxWidth) {
                // Posting makes the constraint change run after the current layout work instead of
                // inside it.
                view.post {
                    ConstraintSet().apply {
                        clone(sliderLayout)

                        // The title loses its side-by-side links and is pinned between the
                        // parent's top and the slider's top. The slider's start moves to the
                        // parent, so the slider spans the full row under the title.
                        clear(R.id.titleTextView, ConstraintSet.BOTTOM)
                        clear(R.id.titleTextView, ConstraintSet.TOP)
                        clear(R.id.titleTextView, ConstraintSet.END)
                        clear(R.id.seekBar, ConstraintSet.START)

                        connect(
                            R.id.titleTextView,
                            ConstraintSet.BOTTOM,
                            R.id.seekBar,
                            ConstraintSet.TOP
                        )
                        connect(
                            R.id.titleTextView,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP,
                            view.resources.getDimension(R.dimen.default_margin_large).toInt()
                        )
                        connect(
                            R.id.seekBar,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START,
                            view.resources.getDimension(R.dimen.default_margin_medium).toInt()
                        )

                        applyTo(sliderLayout)
                    }
                }
            }
        } else {
            // Добавляем слушатель, чтобы получить размеры после компоновки
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removing the listener first means the width check runs only on the first
                    // layout.
                    v.removeOnLayoutChangeListener(this) // Убираем слушатель после первого вызова

                    // Проверяем ширину после компоновки
                    if (title.width >= titleMaxWidth) {
                        view.post {
                            ConstraintSet().apply {
                                clone(sliderLayout)

                                clear(R.id.titleTextView, ConstraintSet.BOTTOM)
                                clear(R.id.titleTextView, ConstraintSet.TOP)
                                clear(R.id.titleTextView, ConstraintSet.END)
                                clear(R.id.seekBar, ConstraintSet.START)

                                connect(
                                    R.id.titleTextView,
                                    ConstraintSet.BOTTOM,
                                    R.id.seekBar,
                                    ConstraintSet.TOP
                                )
                                connect(
                                    R.id.titleTextView,
                                    ConstraintSet.TOP,
                                    ConstraintSet.PARENT_ID,
                                    ConstraintSet.TOP,
                                    view.resources.getDimension(R.dimen.default_margin_large).toInt()
                                )
                                connect(
                                    R.id.seekBar,
                                    ConstraintSet.START,
                                    ConstraintSet.PARENT_ID,
                                    ConstraintSet.START,
                                    view.resources.getDimension(R.dimen.default_margin_medium)
                                        .toInt()
                                )

                                applyTo(sliderLayout)
                            }
                        }
                    }
                }
            })
        }
    }

    @Suppress("LAMBDA_IS_NOT_LAST_PARAMETER")
    open fun setChangeListener(
        onSlide: ((value: Float) -> Unit)? = null,
        stopTracking: (value: Double) -> Unit
    ): SeekBarItemBinder {

        // The fromUser flag is ignored, so changes made by setValue after registration also
        // refresh the label and reach onSlide. Listeners are added rather than replaced, so
        // calling this twice stacks them.
        slider.addOnChangeListener { _, value, _ ->
            setTextValue(value.toInt())
            onSlide?.invoke(value)
        }

        slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {

            override fun onStartTrackingTouch(slider: Slider) = Unit

            override fun onStopTrackingTouch(slider: Slider) {
                // Stored before the callback, so value already returns the released position
                // inside stopTracking.
                sliderValue = slider.value.toDouble()
                stopTracking.invoke(sliderValue)
            }
        })

        return this
    }

    fun setEnable(isEnable: Boolean) {
        // Only the slider is disabled; the title and the value label keep their state.
        slider.isEnabled = isEnable
    }

    fun setMaxValue(max: Int): SeekBarItemBinder {
        // Only the upper bound changes, and valueFrom keeps its layout value. Set range and step
        // before setValue, since Material's Slider rejects a value outside its range or off the
        // step grid.
        slider.valueTo = max.toFloat()
        return this
    }

    fun setStep(step: Double): SeekBarItemBinder {
        slider.stepSize = step.toFloat()
        return this
    }

    open fun setValue(value: Double): SeekBarItemBinder {
        // The Double is kept for value, the slider gets a Float and the label gets the truncated
        // integer.
        sliderValue = value
        slider.value = sliderValue.toFloat()
        setTextValue(sliderValue.toInt())
        return this
    }

    fun setVisible(value: Boolean) {
        // GONE frees the row's space, unlike INVISIBLE.
        view.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun setSuffix(suffix: String): SeekBarItemBinder {
        // The label is not redrawn here; the new suffix appears on the next setValue or slide.
        this.suffix = suffix
        return this
    }

    private fun setTextValue(progress: Int): SeekBarItemBinder {
        // toInt drops the fraction, so 12.7 with suffix pt shows "12 pt"; an empty suffix leaves a
        // trailing space.
        textValue.text = progress.toString() + " " + suffix
        return this
    }

    fun setTitle(@StringRes title: Int): SeekBarItemBinder {
        this.title.text = view.context.getString(title)
        return this
    }

    fun setTitle(title: String): SeekBarItemBinder {
        this.title.text = title
        return this
    }

    fun isTitle(isTitle: Boolean): SeekBarItemBinder {
        this.title.visibility = if (isTitle) View.VISIBLE else View.GONE
        return this
    }

    companion object {

        private const val TITLE_MAX_WIDTH = 64
    }
}
