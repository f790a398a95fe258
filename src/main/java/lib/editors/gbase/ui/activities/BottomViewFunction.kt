package lib.editors.gbase.ui.activities

import android.widget.FrameLayout

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to getBottomView; each invoke reads the activity's current bottom view, which
 * may be null.
 */
internal class BottomViewFunction(receiver: BaseEditorsActivity) :
    FunctionReferenceImpl(0, receiver, BaseEditorsActivity::class.java, "getBottomView", "getBottomView()Landroid/widget/FrameLayout;", 0),
    Function0<FrameLayout?> {
    override fun invoke(): FrameLayout? = (receiver as BaseEditorsActivity).bottomView
}
