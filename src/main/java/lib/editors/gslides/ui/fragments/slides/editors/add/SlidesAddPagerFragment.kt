package lib.editors.gslides.ui.fragments.slides.editors.add

import androidx.fragment.app.FragmentManager
import lib.editors.gbase.R
import lib.editors.gbase.ui.fragments.base.AddShapeFragment
import lib.editors.gbase.ui.fragments.base.AddTableFragment
import lib.editors.gbase.ui.fragments.common.fragments.add.image.AddImageFragment
import lib.editors.gbase.ui.fragments.common.fragments.add.image.AddPagerFragment
import lib.toolkit.base.managers.utils.FragmentUtils

class SlidesAddPagerFragment : AddPagerFragment() {

    companion object {
        val TAG: String = SlidesAddPagerFragment::class.java.simpleName

        fun newInstance() = SlidesAddPagerFragment()

        /**
         * A null manager shows nothing and raises no error.
         */
        fun show(manager: FragmentManager?) {
            if (manager != null) {
                FragmentUtils.showFragment(manager, newInstance(), lib.editors.gslides.R.id.fragmentContainer, TAG, false)
            }
        }
    }

    /**
     * Chooses the add-pager tabs, each an icon paired with a child fragment. When isComment is
     * true there is only the "more" tab. Otherwise table, shape and image come first and "more" is
     * last, so the tab order follows this list order.
     */
    override fun getFragments(): List<ChildFragment> = if (isComment) {
        listOf(
                ChildFragment(R.drawable.ic_add_pager_more, SlidesAddOtherFragment.newInstance())
        )
    } else {
        listOf(
                ChildFragment(R.drawable.ic_add_pager_table, AddTableFragment.newInstance()),
                ChildFragment(R.drawable.ic_add_pager_shape, AddShapeFragment.newInstance()),
                ChildFragment(R.drawable.ic_add_pager_image, AddImageFragment.newInstance()),
                ChildFragment(R.drawable.ic_add_pager_more, SlidesAddOtherFragment.newInstance())
        )
    }
}
