/*
 * Supplies the slides editor's "add element" pager with its tabs, and a helper that places the
 * pager in the slide fragment container. The tab set depends on isComment: in that mode only the
 * insert-options tab is shown, otherwise table, shape, image and insert-options tabs appear in
 * that order.
 */
package lib.editors.gslides.ui.fragments.slides.editors.add

import androidx.fragment.app.FragmentManager
import app.util.FragmentTransactions
import app.slides.resources.SlideId
import lib.editors.gbase.ui.fragments.base.AddShapeFragment
import lib.editors.gbase.ui.fragments.base.AddTableFragment
import lib.editors.gbase.ui.fragments.common.fragments.add.image.AddImageFragment
import lib.editors.gbase.ui.fragments.common.fragments.add.image.AddPagerFragment

class AddElementPagerFragment: AddPagerFragment() {

    companion object {
        val TAG: String = AddElementPagerFragment::class.java.simpleName

        fun newInstance(): AddElementPagerFragment = AddElementPagerFragment()

        /**
         * A null manager skips the transaction silently, so nothing is shown and no error is
         * raised.
         */
        fun show(fragmentManager: FragmentManager?) {
            fragmentManager?.let { fm ->
                FragmentTransactions.performTransaction(
                    fm,
                    newInstance(),
                    SlideId.fragmentContainer,
                    TAG,
                    false,
                )
            }
        }
    }

    /**
     * The getter builds a new list on every read and calls each newInstance again, so repeated
     * reads never share ChildFragment objects.
     */
    override val fragments: List<ChildFragment>
        get() = if (isComment) listOf(
            ChildFragment("ic_add_pager_more", InsertOptionsFragment.newInstance())
        ) else listOf(
            ChildFragment("ic_add_pager_table", AddTableFragment.newInstance()),
            ChildFragment("ic_add_pager_shape", AddShapeFragment.newInstance()),
            ChildFragment("ic_add_pager_image", AddImageFragment.newInstance()),
            ChildFragment("ic_add_pager_more", InsertOptionsFragment.newInstance())
        )
}
