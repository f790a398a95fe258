/*
 * Subclasses supply fragments, and initViews copies them into pages, feeds them to a ViewPager2
 * adapter and names the tabs from each page's titleRes. showFragment pushes screens onto the child
 * back stack. A back stack listener then switches visibility between the pager and the fragment
 * container, so the pager shows again once the stack is empty. fragmentAttachedToViewPager tells a
 * page whether it sits in the pager.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import lib.editors.gbase.R
import lib.editors.gbase.databinding.PropertyFragmentBinding
import lib.editors.gbase.ui.interfaces.IEditorsActivity

/**
 * Shows property screens as tabbed pages. A screen opened from a page covers the pager in the
 * fragment container and goes back to the pager when popped.
 */
abstract class BasePropertyPagerFragment : Fragment() {

    /**
     * Read once each time the view is created; the list order sets the tab order.
     */
    abstract val fragments: List<BasePropertyFragment<*>>

    private var binding: PropertyFragmentBinding? = null
    /**
     * Kept as a copy so the adapter, the tab titles and fragmentAttachedToViewPager all see the
     * same instances, even if fragments builds a new list on each read.
     */
    private var pages: List<BasePropertyFragment<*>> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PropertyFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    open fun initViews() {
        val binding = binding ?: return
        pages = fragments
        // FragmentStateAdapter(this) places the pages in this fragment's childFragmentManager, the
        // same manager that showFragment pushes onto.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size
            override fun createFragment(position: Int): Fragment = pages[position]
        }
        // With one page, for example a pager opened for a single property, the tab row and its
        // close button are hidden.
        binding.includeTabLayout.root.visibility = if (pages.size > 1) View.VISIBLE else View.GONE
        TabLayoutMediator(binding.includeTabLayout.tabLayout, binding.viewPager) { tab, position ->
            pages[position].titleRes?.let { tab.setText(it) }
        }.attach()
        binding.includeTabLayout.closeButton.setOnClickListener {
            (parentFragment as? DialogFragment)?.dismiss() ?: (activity as? IEditorsActivity)?.closeFragmentDialog()
        }
        // The listener reads this.binding instead of the local copy, so a change after
        // onDestroyView touches no views.
        childFragmentManager.addOnBackStackChangedListener {
            val isPager = childFragmentManager.backStackEntryCount == 0
            this.binding?.pagerContainer?.visibility = if (isPager) View.VISIBLE else View.GONE
            this.binding?.fragmentContainer?.visibility = if (isPager) View.GONE else View.VISIBLE
        }
    }

    /** True while fragment is one of the pager's pages (it then shows no toolbar of its own). */
    fun fragmentAttachedToViewPager(fragment: Fragment): Boolean =
        pages.contains(fragment) || (fragment.parentFragment === this && fragment.id != R.id.fragmentContainer)

    /** Opens fragment over the pager. */
    fun showFragment(fragment: Fragment) {
        // The screen is tagged with its class's simple name and put on the back stack; popping the
        // last entry brings the pager back through the listener above.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
            .addToBackStack(null)
            .commit()
    }
}
