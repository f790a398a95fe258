/*
 * Android view for the spreadsheet editor. getRender builds a CellNativeRender whose
 * CellJniCallbacks hold this view, so native callbacks are re-emitted on it, and each call builds
 * a new pair.
 */
package lib.editors.cells.view

import android.content.Context
import android.util.AttributeSet

import lib.editors.base.view.BaseNativeRender
import lib.editors.base.view.BaseNativeView

class CellNativeView : BaseNativeView {
    companion object {
        val TAG: String = CellNativeView::class.java.simpleName
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    override fun getRender(): BaseNativeRender = CellNativeRender(CellJniCallbacks(this))

}
