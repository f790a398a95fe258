package lib.editors.gbase.ui.activities

import lib.editors.gbase.ui.fragments.base.BaseEditorsBottomDialog

/**
 * Bound reference to the activity's bottom dialog; each invoke reads it at call time.
 */
internal class BottomDialogFunction(private val receiver: BaseEditorsActivity) : () -> BaseEditorsBottomDialog {
    override fun invoke(): BaseEditorsBottomDialog = receiver.bottomDialog
}
