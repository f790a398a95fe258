/*
 * Shows a centered dialog with two number pickers, one for columns and one for rows, and hands the
 * chosen pair to acceptClick when OK is pressed. onCreateView inflates the binding, and
 * onViewCreated then sets the labels, picker ranges and button listeners. onDestroyView clears the
 * binding, so any later listener call finds null and does nothing. Subclasses can replace
 * initButton and reach the layout through the protected viewBinding.
 */
package lib.editors.gbase.ui.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import lib.editors.gbase.R
import lib.editors.gbase.databinding.TableSizeDialogLayoutBinding
import lib.toolkit.base.ui.dialogs.base.BaseDialog

open class AddTableSizeDialog(
    val acceptClick: (columns: Int, rows: Int) -> Unit = { _: Int, _: Int -> }
) : BaseDialog() {

    // Non-null only between onCreateView and onDestroyView, which is why every access uses a safe
    // call.
    protected var viewBinding: TableSizeDialogLayoutBinding? = null

    // Both pickers get the same range, and turning off wrapSelectorWheel makes scrolling stop at 1
    // and 10 instead of cycling from 10 back to 1.
    private fun initPicker() {
        viewBinding?.columnNumberPickerLayout?.let {
            with(it.numberPicker) {
                minValue = MIN_VALUE
                maxValue = MAX_VALUE
                value = INIT_VALUE
                wrapSelectorWheel = false
            }
        }

        viewBinding?.rowsNumberPickerLayout?.let {
            with(it.numberPicker) {
                minValue = MIN_VALUE
                maxValue = MAX_VALUE
                value = INIT_VALUE
                wrapSelectorWheel = false
            }
        }
    }

    private fun initTextView() {
        viewBinding?.columnNumberPickerLayout?.let {
            with(it.numberPickerTextView) {
                text = getString(R.string.dialog_table_size_columns_title)
            }
        }

        viewBinding?.rowsNumberPickerLayout?.let {
            with(it.numberPickerTextView) {
                text = getString(R.string.dialog_table_size_rows_title)
            }
        }
    }

    // Cancel only dismisses, so acceptClick fires only from OK, once per click.
    protected open fun initButton() {
        viewBinding?.okButton?.setOnClickListener {
            viewBinding?.let {
                // Columns first, then rows, as every caller reads them.
                acceptClick.invoke(
                    it.columnNumberPickerLayout.numberPicker.value,
                    it.rowsNumberPickerLayout.numberPicker.value,
                )
            }
            // Dismiss runs even when the binding is null, so the dialog closes whether or not the
            // callback fired.
            dismiss()
        }

        viewBinding?.cancelButton?.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is not attached here because the fragment attaches the returned view itself.
        viewBinding = TableSizeDialogLayoutBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the dialog from holding the destroyed view hierarchy.
        viewBinding = null
    }

    override fun onShow(dialogInterface: DialogInterface) {
        dialog?.let {
            // The window can be null, hence the safe calls inside.
            with(it.window) {
                this?.setGravity(Gravity.CENTER)
                this?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The three init steps touch separate views, so none depends on another, but all need the
        // binding from onCreateView.
        initTextView()
        initPicker()

        initButton()
    }

    companion object {
        /**
         * With range 1 to 10 and start 3, pressing OK without touching either picker yields
         * columns 3 and rows 3.
         */
        private const val MIN_VALUE = 1
        private const val MAX_VALUE = 10
        private const val INIT_VALUE = 3

        val TAG: String = AddTableSizeDialog::class.java.simpleName
        fun newInstance(acceptClick: (columns: Int, rows: Int) -> Unit): AddTableSizeDialog {
            return AddTableSizeDialog(
                acceptClick = acceptClick
            )
        }
    }
}
