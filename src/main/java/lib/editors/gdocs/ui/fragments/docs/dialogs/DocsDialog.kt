/*
 * Subclasses BaseEditorsDialog unchanged, and newInstance builds a new instance on every call.
 */
package lib.editors.gdocs.ui.fragments.docs.dialogs

import lib.editors.gbase.ui.fragments.base.BaseEditorsDialog

class DocsDialog : BaseEditorsDialog() {

    companion object {

        fun newInstance(): DocsDialog {
            return DocsDialog()
        }
    }
}
