/*
 * Builds the table style settings screen by nesting a second fragment inside this one. During
 * initViews, the outer fragment adds a StylePagerFragment to its content container through a child
 * fragment transaction, and that inner fragment lists three pages for editing the table style, the
 * sheet-scoped fill colour and the borders.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.table

import app.util.FragmentTransactions

import lib.editors.gbase.R
import lib.editors.gbase.databinding.ColorListLayoutBinding
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyPagerFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.color.TableFillColorFragment

class TableStylePagerFragment : BasePropertyFragment<Nothing>(fragmentTitle = R.string.settings_style) {

    class StylePagerFragment : BasePropertyPagerFragment() {
        /**
         * Every page must be a property fragment whose binding is ColorListLayoutBinding or a
         * subtype.
         */
        override val fragments: List<BasePropertyFragment<out ColorListLayoutBinding>> = listOf(
            TableEditStyleFragment.newInstance(),
            TableFillColorFragment.newInstance(R.string.settings_chart_fill, isSheetScope = true),
            TableBorderFragment.newInstance()
        )

        companion object {
            fun newInstance(): StylePagerFragment = StylePagerFragment()
        }
    }

    override fun initViews() {
        // If there is no content container, nothing is added and the screen stays empty.
        getContentContainer()?.let {
            // Uses childFragmentManager so the nested fragment's lifecycle is tied to this
            // fragment.
            FragmentTransactions.performTransaction(
                childFragmentManager,
                StylePagerFragment.newInstance(),
                it.id
            )
        }
    }

    companion object {
        val TAG: String = TableStylePagerFragment::class.java.simpleName
        fun newInstance(): TableStylePagerFragment = TableStylePagerFragment()
    }
}
