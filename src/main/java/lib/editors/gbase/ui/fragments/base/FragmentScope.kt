package lib.editors.gbase.ui.fragments.base

import androidx.navigation.NavHostController

/**
 * Receiver of a compose fragment's content: the fragment's inner navigation, once AppNavHost has
 * composed it.
 */
class FragmentScope(private val fragment: BaseEditorsComposeFragment) {

    var navController: NavHostController? = null
        internal set

    /** Goes back one screen in the inner navigation, or leaves the fragment from its first screen. */
    fun popBackStack() {
        if (navController?.popBackStack() != true) fragment.backStack()
    }
}
