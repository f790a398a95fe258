/*
 * Subclasses BaseEditorsBottomDialog with no added behaviour, and the companion newInstance
 * returns a new instance on every call.
 */
package lib.editors.gdocs.ui.fragments.docs.dialogs

import lib.editors.gbase.ui.fragments.base.BaseEditorsBottomDialog

class DocsBottomDialog : BaseEditorsBottomDialog() {

    companion object {

        fun newInstance(): DocsBottomDialog {
            return DocsBottomDialog()
        }
    }
}
