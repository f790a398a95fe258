/*
 * Turns a slider with integer stops 0 to 7 into a border-width picker by mapping each stop to a
 * width through a fixed table. The slider's label and the value text show the width, not the stop.
 * The chosen width reaches the caller when the user lifts a finger, and setValue runs the mapping
 * backwards to place the slider for a given width.
 */
package lib.editors.gbase.ui.binders.editor

import android.annotation.SuppressLint
import android.view.View
import com.google.android.material.slider.Slider
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class BorderSizeSeekbarItemBinder(view: View) : SeekBarItemBinder(view) {

    companion object {
        // Slider position to border width
        val values = mapOf(
            0 to 0.0,
            1 to 0.5,
            2 to 1.0,
            3 to 1.5,
            4 to 2.25,
            5 to 3.0,
            6 to 4.5,
            7 to 6.0
        )
        const val MAX_VALUE: Int = 7
    }

    /**
     * Rounds the slider position to the nearest stop, so 3.6 becomes 4 and yields 2.25; a position
     * with no table entry yields 0.0.
     */
    private fun getCorrectSliderValue(value: Float): Double {
        return values[value.roundToInt()] ?: 0.00
    }

    @SuppressLint("SetTextI18n")
    private fun setTextValue(value: Double) {
        val correctValue = value
        val newValue = correctValue.toString()
        textValue.text = "$newValue ${suffix}"
    }

    override fun setChangeListener(
        onSlide: ((value: Float) -> Unit)?,
        stopTracking: (Double) -> Unit
    ): SeekBarItemBinder {
        slider.setLabelFormatter {
            getCorrectSliderValue(it).toString()
        }

        // Each call of setChangeListener adds another change listener and touch listener, while
        // the label formatter is replaced.
        slider.addOnChangeListener { _, value, _ ->
            setTextValue(getCorrectSliderValue(value))
        }

        slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}

            override fun onStopTrackingTouch(slider: Slider) {
                sliderValue = getCorrectSliderValue(slider.value)
                stopTracking.invoke(sliderValue)
            }
        })

        return this
    }

    override fun setValue(value: Double): SeekBarItemBinder {
        // Rounds to two decimals before the lookup, so 1.4999 becomes 1.5 and maps to position 3. A
        // width matching no entry puts the slider at 0, while the text still shows the rounded
        // width.
        val roundValue = 100.0.let { value.times(it).roundToLong() / it }
        // Every width in the table is an exact binary fraction, so the rounded value can match it
        // with plain equality; 2.25 yields key 4.
        val newValue = values.entries.firstOrNull { it.value == roundValue }?.key ?: 0
        sliderValue = newValue.toDouble()
        slider.value = sliderValue.toFloat()
        setTextValue(roundValue)
        return this
    }

}
