/*
 * Maps a line-spacing value to a position in a fixed list of steps and shows it as a stepper with
 * up and down buttons. setSize picks the starting step, each button press moves one step and
 * reports the new value, and updateViews refreshes the label and button states after every change.
 */
package lib.editors.gbase.ui.binders.setting

import android.view.View

class LineSpacingStepperItemBinder(view: View, isSlideEditor: Boolean = false) :
    SizeChooserItemBinder(view) {

    private var currentStep: Int = 0

    /**
     * Per-instance copy of the shared steps; for a slide editor 0.9 goes in front, so 1.0 moves
     * from index 0 to 1.
     */
    private val values = ArrayList(spacing).apply { if (isSlideEditor) this.add(0, .9) }

    // Step index for the given size; 0 when the size is not one of the steps
    private fun getRoundedValue(size: Double): Int {
        // Only an exact Double match passes. The loop then returns the first i where the previous
        // value is below size and values[i] reaches it, giving 1.5 → 2 (or 3 with 0.9 in front).
        // The first step never matches and falls through to 0.
        if (values.indexOf(size) != -1) {
            var previous = 0
            for (i in values.indices) {
                if (values[previous] < size && values[i] >= size) {
                    return i
                }

                if (size < values[0]) {
                    return 0
                }

                if (size > values[values.size - 1]) {
                    return values.size - 1
                }
                previous = i
            }
        }
        return 0
    }

    private fun updateViews() {
        // Disabling the buttons at either end is the only thing that keeps currentStep inside
        // values when the click handlers below step it.
        sizeUpButton.isEnabled = currentStep < values.size - 1
        sizeDownButton.isEnabled = currentStep > 0
        sizeTitle.text = values[currentStep].toString()
    }

    fun setOnClickListener(block: (Double) -> Unit) {
        sizeUpButton.setOnClickListener {
            // The step moves first, so block gets the new value, not the one shown before the
            // click.
            currentStep++
            block(values[currentStep])
            updateViews()
        }
        sizeDownButton.setOnClickListener {
            currentStep--
            block(values[currentStep])
            updateViews()
        }
    }

    fun setSize(size: Double) {
        currentStep = getRoundedValue(size)
        updateViews()
    }

    companion object {
        private val spacing = arrayListOf(1.0, 1.15, 1.5, 2.0, 2.5, 3.0)
    }
}
