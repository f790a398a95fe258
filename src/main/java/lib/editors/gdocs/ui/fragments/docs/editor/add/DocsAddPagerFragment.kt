/*
 * Builds the document editor's insert pager from tab entries. Each entry pairs an icon with a
 * child fragment for tables, shapes, images or other items. The companion shows the pager in the
 * fragment container. When the focus subject reports an image, the table entry is dropped, so the
 * pager has three entries instead of four.
 */
package lib.editors.gdocs.ui.fragments.docs.editor.add

import androidx.fragment.app.FragmentManager
import app.util.performTransaction as showFragment
import lib.editors.gbase.rx.OnFocusSubject
import lib.editors.gbase.ui.fragments.base.AddShapeFragment
import lib.editors.gbase.ui.fragments.base.AddTableFragment
import lib.editors.gbase.ui.fragments.common.fragments.add.image.AddImageFragment
import lib.editors.gbase.ui.fragments.common.fragments.add.image.AddPagerFragment
import lib.editors.gdocs.R
import lib.editors.resources.R.drawable
import org.koin.android.ext.android.inject

class DocsAddPagerFragment : AddPagerFragment() {

    private val onFocusSubject: OnFocusSubject by inject<OnFocusSubject>()

    /**
     * This is a getter, so the list and its child fragments are rebuilt on every read, and the
     * image check uses the focus at that moment; listOfNotNull removes the null left in the table
     * slot.
     */
    override val fragments: List<ChildFragment>
        get() = listOfNotNull(
            if (onFocusSubject.isImage()) null else ChildFragment(
                drawable.gd_ic_add_pager_table,
                AddTableFragment.newInstance()
            ),
            ChildFragment(
                drawable.gd_ic_add_pager_shape,
                AddShapeFragment.newInstance()
            ),
            ChildFragment(
                drawable.gd_ic_add_pager_image,
                AddImageFragment.newInstance()
            ),
            ChildFragment(
                drawable.gd_ic_add_pager_more,
                DocsAddOtherFragment.newInstance()
            )
        )

    companion object {

        val TAG: String = DocsAddPagerFragment::class.java.simpleName

        fun newInstance(): DocsAddPagerFragment {
            return DocsAddPagerFragment()
        }

        // A null manager makes this a no-op.
        fun show(manager: FragmentManager?) {
            manager?.let {
                it.showFragment(newInstance(), R.id.fragmentContainer, TAG, false)
            }
        }
    }
}
