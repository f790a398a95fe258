/*
 * Subclass of BaseEditorsDialog that only adds a no-argument newInstance factory.
 */
package lib.editors.gslides.ui.fragments.slides.dialogs

import lib.editors.gbase.ui.fragments.base.BaseEditorsDialog

class SlidesDialog : BaseEditorsDialog() {
    companion object {
        fun newInstance() = SlidesDialog()
    }
}
