/*
 * Koin supplies the factory. fragments reads the optional property argument written by
 * newInstance(property) and returns either the factory's whole list or a list of at most one page.
 * That list is empty when the factory has no page for the property.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.base

import android.os.Build
import android.os.Bundle
import lib.editors.gbase.managers.ui.Property
import lib.editors.gbase.managers.ui.StackObjectFragmentFactory
import org.koin.android.ext.android.inject

/**
 * The property pages for the objects under the cursor, from the editor's StackObjectFragmentFactory;
 * with a Property argument only that property's page.
 */
class StackPropertyPagerFragment : BasePropertyPagerFragment() {

    private val stackObjectFragmentFactory: StackObjectFragmentFactory by inject()

    override val fragments: List<BasePropertyFragment<*>>
        get() {
            val property = arguments?.let {
                // From API 33 the typed getSerializable is used; older releases use the deprecated
                // untyped call with a safe cast.
                if (Build.VERSION.SDK_INT >= 33) it.getSerializable(KEY_PROPERTY, Property::class.java)
                else @Suppress("DEPRECATION") it.getSerializable(KEY_PROPERTY) as? Property
            }
            // For example, newInstance(Property.WrapShape) gives only that page, so the pager
            // hides its tab row.
            return if (property == null) stackObjectFragmentFactory.fragmentList
            else listOfNotNull(stackObjectFragmentFactory.getProperty(property))
        }

    companion object {
        private const val KEY_PROPERTY = "KEY_PROPERTY"

        fun newInstance(): StackPropertyPagerFragment = StackPropertyPagerFragment()

        fun newInstance(property: Property): StackPropertyPagerFragment =
            StackPropertyPagerFragment().apply { arguments = Bundle().apply { putSerializable(KEY_PROPERTY, property) } }
    }
}
