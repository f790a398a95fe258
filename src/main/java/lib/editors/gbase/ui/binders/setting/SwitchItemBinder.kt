/*
 * Binds a settings row made of a title and a switch. Tapping anywhere on the row toggles the
 * switch and reports its new state. The setters return the binder so calls can be chained.
 */
package lib.editors.gbase.ui.binders.setting

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.switchmaterial.SwitchMaterial
import lib.editors.gbase.R
import lib.editors.gbase.ui.binders.BaseBinder

class SwitchItemBinder(val view: View) : BaseBinder(view) {

    private val mSwitch: SwitchMaterial by lazy { view.findViewById(R.id.switchItem)!! }
    private val mTitle: AppCompatTextView by lazy { view.findViewById(R.id.switchItemText)!! }

    val isChecked: Boolean get() = mSwitch.isChecked

    fun setChecked(isChecked: Boolean): SwitchItemBinder {
        // Deferred to the UI thread's queue, so isChecked reads the old state until the posted
        // change runs.
        mSwitch.post { mSwitch.isChecked = isChecked }
        return this
    }

    fun setClickedListener(block: (Boolean) -> Unit): SwitchItemBinder {
        // A switch toggles before running its click listener, so block receives the state after
        // the tap.
        mSwitch.setOnClickListener { block(mSwitch.isChecked) }
        // Forwarding the row tap through performClick lets the whole row toggle the switch and
        // reach the same callback.
        view.setOnClickListener { mSwitch.performClick() }

        return this
    }

    fun setEnable(enable: Boolean): SwitchItemBinder {
        with(mSwitch) { isEnabled = enable }
        // Turning off row clicks stops the forwarding above, so a disabled row cannot toggle the
        // switch.
        with(view) {
            isClickable = enable
            isFocusable = enable
        }
        return this
    }

    fun setTitle(title: String): SwitchItemBinder {
        mTitle.text = title
        return this
    }

    fun setTitle(title: Int): SwitchItemBinder {
        mTitle.text = view.context.getString(title)
        return this
    }
}
