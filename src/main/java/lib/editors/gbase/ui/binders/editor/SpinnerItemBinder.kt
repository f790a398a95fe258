/*
 * Connects a title text and an AppCompatSpinner in one row, passing the adapter, the selection and
 * a position callback straight through to the spinner.
 */
package lib.editors.gbase.ui.binders.editor

import android.view.View
import android.widget.AdapterView
import android.widget.SpinnerAdapter
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import lib.editors.gbase.R
import lib.editors.gbase.ui.binders.BaseBinder

class SpinnerItemBinder(val view: View) : BaseBinder(view) {

    private val mTitle: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.title)!!
    private val mSpinner: AppCompatSpinner = view.findViewById<AppCompatSpinner>(R.id.spinner)!!

    fun setAdapter(adapter: SpinnerAdapter) {
        mSpinner.adapter = adapter
    }

    fun getAdapter(): SpinnerAdapter {
        return mSpinner.adapter
    }

    fun setPosition(value: Int) {
        mSpinner.setSelection(value)
    }

    fun getPosition(): Int {
        // Gives AdapterView.INVALID_POSITION, which is -1, when nothing is selected.
        return mSpinner.selectedItemPosition
    }

    fun setListener(block: ((Int) -> Unit)? = null) {
        // Posting attaches the listener only after the messages already queued on the view's
        // thread have run, so selection events before then never reach block. Each call replaces
        // the previous listener, and a null block installs one that does nothing.
        mSpinner.post {
            mSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    block?.invoke(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        }
    }

    fun setTitle(@StringRes titleRes: Int) {
        mTitle.text = view.context.getString(titleRes)
    }

    fun setTitle(string: String) {
        mTitle.text = string
    }
}
