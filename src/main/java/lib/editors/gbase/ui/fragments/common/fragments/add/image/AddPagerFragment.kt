/*
 * A base fragment that shows subclass-supplied child fragments as tabbed pages. It inflates its
 * binding in onCreateView, then in onViewCreated wires the close button to dismiss, attaches a
 * state pager adapter and gives each tab an icon. The abstract fragments list is read once into a
 * local, so the adapter and the icon loop use the same list and fragment instances even if a
 * subclass builds a new list on each read. isComment is read from the injected preferences when
 * the fragment object is created.
 */
package lib.editors.gbase.ui.fragments.common.fragments.add.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import lib.editors.gbase.databinding.FragmentAddPagerBinding
import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.ui.fragments.base.BaseEditorsFragment
import org.koin.android.ext.android.get

abstract class AddPagerFragment : BaseEditorsFragment() {

    private var viewBinding: FragmentAddPagerBinding? = null
    /**
     * A null at any step of the documentInfo chain gives false.
     */
    protected val isComment: Boolean = get<EditorsPreferenceTool>().documentInfo?.document?.permissions?.isComment ?: false

    protected abstract val fragments: List<ChildFragment>

    data class ChildFragment(
        val icon: Any,
        val fragment: Fragment
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentAddPagerBinding.inflate(inflater)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fragmentList = fragments
        viewBinding?.apply {
            close.setOnClickListener { dismiss() }
            // A limit equal to the page count keeps every page alive once it is created, instead
            // of only the neighbours of the current page.
            viewPager.offscreenPageLimit = fragmentList.size
            viewPager.adapter = PagerAdapter(childFragmentManager, fragmentList)
            // setupWithViewPager builds the tabs from the adapter, so it must run before the icon
            // loop; otherwise getTabAt returns null and no icon is set.
            tabLayout.setupWithViewPager(this@AddPagerFragment.viewBinding?.viewPager)

            fragmentList.forEachIndexed { i, fragment ->
                setTabItemIcon(i, fragment)
            }
        }
    }

    // An Int icon is a drawable resource, a String icon is resolved through EditorResources
    private fun setTabItemIcon(index: Int, fragment: ChildFragment) {
        // Icons of any other type leave the tab without an icon.
        when (fragment.icon) {
            is Int -> viewBinding?.tabLayout?.getTabAt(index)?.setIcon(
                (fragment.icon)
            )
            is String -> viewBinding?.tabLayout?.getTabAt(index)?.setIcon(
                get<EditorResources>().getIcon(fragment.icon)
            )
        }
    }

    // Behavior 1: only the current fragment is resumed
    private inner class PagerAdapter(
        fragmentManger: FragmentManager,
        val fragmentList: List<ChildFragment>,
    ) : FragmentStatePagerAdapter(fragmentManger, 1) {
        override fun getCount(): Int = fragmentList.size
        /**
         * The adapter hands back the instances held in the list instead of creating new fragments.
         */
        override fun getItem(position: Int): Fragment = fragmentList[position].fragment
    }
}
