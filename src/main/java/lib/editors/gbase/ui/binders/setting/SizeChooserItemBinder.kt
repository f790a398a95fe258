/*
 * Binds a settings row with a title, a value label and down/up buttons. Callers chain the setters,
 * since each returns the binder. They fill the label, either from a typed unit code or from a
 * number and unit, and attach click actions. The size getter reads the number back from the label
 * text.
 */
package lib.editors.gbase.ui.binders.setting

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import app.util.formatNumber
import lib.editors.gbase.R
import lib.editors.gbase.ui.binders.BaseBinder

open class SizeChooserItemBinder(val view: View) : BaseBinder(view) {

    protected val sizeDownButton: MaterialButton by lazy { view.findViewById(R.id.sizeDownButton)!! }
    protected val sizeUpButton: MaterialButton by lazy { view.findViewById(R.id.sizeUpButton)!! }

    protected val title: AppCompatTextView by lazy { view.findViewById(R.id.sizeTitle)!! }
    protected val sizeTitle: AppCompatTextView by lazy { view.findViewById(R.id.sizeTextView)!! }

    /**
     * Parses the label text up to its first space, so "1.5 cm" gives 1.5. Empty text, or text
     * whose first word is not a number, gives 0.0.
     */
    val size: Double
        get() = sizeTitle.text.takeIf {
            it.isNullOrEmpty().not()
        }?.toString()?.substringBefore(' ')?.toDoubleOrNull() ?: 0.0

    /**
     * Reads the root view's state, which setEnabled below does not change.
     */
    override fun isEnabled(): Boolean = view.isEnabled

    override fun setEnabled(value: Boolean) {
        listOf(title, sizeTitle).forEach {
            it.setEnabledAlpha(value)
        }

        listOf(sizeDownButton, sizeUpButton).forEach { it.isEnabled = value }
    }

    fun setAutoTitle(): SizeChooserItemBinder {
        sizeTitle.text = view.context.getString(R.string.paragraph_advanced_setting_auto)
        return this
    }

    /**
     * Replaces any earlier click listener on the button, including one set by a subclass.
     */
    fun setDownClick(block: () -> Unit): SizeChooserItemBinder {
        sizeDownButton.setOnClickListener { block() }
        return this
    }

    fun setSizeTitle(size: String, type: Int): SizeChooserItemBinder {
        // Unit codes: 1 cm, 2 pt, 3 inch, 4 seconds. Any other code leaves the unit empty, so "12"
        // shows as "12 " and size still reads 12.0.
        val measureUnit = when (type) {
            3 -> view.context.getString(R.string.settings_size_inch)
            1 -> view.context.getString(R.string.paragraph_advanced_setting_cm)
            2 -> view.context.getString(R.string.settings_fonts_size_pt)
            4 -> view.context.getString(R.string.settings_delay_second)
            else -> ""
        }

        val s = "$size $measureUnit"

        // The text is set on a later pass of the UI thread. A size read right after this call
        // still sees the old label.
        sizeTitle.post {
            sizeTitle.text = s
        }

        return this
    }

    fun setSizeTitle(size: Double, measureUnit: String): SizeChooserItemBinder {
        val s = "${formatNumber(size, 2)} $measureUnit"

        sizeTitle.post {
            sizeTitle.text = s
        }

        return this
    }

    fun setTitle(title: String): SizeChooserItemBinder {
        this.title.text = title
        return this
    }

    fun setTitle(title: Int): SizeChooserItemBinder {
        this.title.text = view.context.getString(title)
        return this
    }

    fun setUpClick(block: () -> Unit): SizeChooserItemBinder {
        sizeUpButton.setOnClickListener { block() }
        return this
    }
}
