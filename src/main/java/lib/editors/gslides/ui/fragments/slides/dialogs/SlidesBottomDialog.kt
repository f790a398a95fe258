/*
 * Subclass of BaseEditorsBottomDialog whose only addition is a no-argument newInstance factory.
 */
package lib.editors.gslides.ui.fragments.slides.dialogs

import lib.editors.gbase.ui.fragments.base.BaseEditorsBottomDialog

class SlidesBottomDialog : BaseEditorsBottomDialog() {
    companion object {
        fun newInstance() = SlidesBottomDialog()
    }
}
