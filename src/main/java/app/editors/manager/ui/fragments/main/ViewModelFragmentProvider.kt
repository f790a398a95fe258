/*
 * Returns the same fragment it was constructed with on every call.
 */
package app.editors.manager.ui.fragments.main

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
