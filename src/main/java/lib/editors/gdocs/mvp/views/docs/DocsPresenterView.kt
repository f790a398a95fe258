/*
 * Declares the calls a document editor presenter makes on its screen, on top of BasePresenterView.
 * The class-level annotation gives the methods declared here Moxy's one-execution strategy by
 * default.
 */
package lib.editors.gdocs.mvp.views.docs

import lib.editors.gbase.mvp.models.EncodingCodeSettings
import lib.editors.gbase.mvp.views.base.BasePresenterView
import lib.editors.gbase.rx.EditAccess
import lib.editors.gdocs.managers.tools.FormFieldType

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface DocsPresenterView : BasePresenterView {
    fun onClearText()
    fun onCloseBottomContainer()
    fun onCloseSettingDialog()
    fun onEncodingSettingsShowDialog(encodingCodes: List<EncodingCodeSettings>)
    /**
     * type defaults to null, so callers may pass only isFormControl.
     */
    fun onFillForm(type: FormFieldType? = null, isFormControl: Boolean)
    fun onFillFormViewSize()
    fun showProtectionDialog(protectionEditType: EditAccess)
}
