package lib.editors.gbase.ui.activities

import lib.editors.gbase.ui.fragments.base.BaseEditorsDialog

/**
 * Bound reference to the activity's dialog; each invoke reads it at call time.
 */
internal class DialogFunction(private val receiver: BaseEditorsActivity) : () -> BaseEditorsDialog {
    override fun invoke(): BaseEditorsDialog = receiver.dialog
}
