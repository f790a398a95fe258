package lib.editors.gbase.ui.activities

import kotlin.jvm.internal.FunctionReferenceImpl

import lib.editors.gbase.ui.fragments.base.BaseEditorsDialog

/**
 * Bound reference to getDialog; each invoke returns the activity's dialog at call time, or null if
 * there is none.
 */
internal class DialogFunction(receiver: BaseEditorsActivity) :
    FunctionReferenceImpl(0, receiver, BaseEditorsActivity::class.java, "getDialog", "getDialog()Llib/editors/gbase/ui/fragments/base/BaseEditorsDialog;", 0),
    Function0<BaseEditorsDialog> {
    override fun invoke(): BaseEditorsDialog = (receiver as BaseEditorsActivity).dialog
}
