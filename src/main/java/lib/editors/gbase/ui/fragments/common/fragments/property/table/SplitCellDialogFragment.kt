/*
 * A dialog that reuses the table-size picker layout to split the selected cell: OK sends the
 * picked column and row counts to the editor's JavaScript side synchronously and then closes,
 * while Cancel just closes.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.table

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import lib.editors.base.cvalue.callJsSync
import lib.editors.gbase.R
import lib.editors.gbase.ui.dialogs.AddTableSizeDialog

class SplitCellDialogFragment : AddTableSizeDialog() {

    companion object {

        private val TAG = SplitCellDialogFragment::class.java.simpleName

        fun show(fragmentManager: FragmentManager) {
            SplitCellDialogFragment().show(fragmentManager, TAG)
        }
    }

    /**
     * Columns are passed before rows, so swapping the two arguments would swap the shape of the
     * split.
     */
    override fun initButton() {
        viewBinding?.okButton?.setOnClickListener {
            // If the binding is already gone, nothing is sent, but the dialog still closes.
            viewBinding?.let { binding ->
                callJsSync(
                    "SplitCell",
                    binding.columnNumberPickerLayout.numberPicker.value,
                    binding.rowsNumberPickerLayout.numberPicker.value
                )
            }
            dismiss()
        }
        viewBinding?.cancelButton?.setOnClickListener {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.titleTextView?.text = getString(R.string.table_split_cells)
    }

}
