package lib.editors.gbase.ui.activities

import kotlin.jvm.internal.FunctionReferenceImpl

import lib.editors.gbase.ui.fragments.base.BaseEditorsBottomDialog

/**
 * Bound reference to getBottomDialog; the dialog is looked up on every invoke, so the result may
 * be null.
 */
internal class BottomDialogFunction(receiver: BaseEditorsActivity) :
    FunctionReferenceImpl(0, receiver, BaseEditorsActivity::class.java, "getBottomDialog", "getBottomDialog()Llib/editors/gbase/ui/fragments/base/BaseEditorsBottomDialog;", 0),
    Function0<BaseEditorsBottomDialog> {
    override fun invoke(): BaseEditorsBottomDialog = (receiver as BaseEditorsActivity).bottomDialog
}
