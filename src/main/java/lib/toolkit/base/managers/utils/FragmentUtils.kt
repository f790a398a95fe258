package lib.toolkit.base.managers.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtils {

    /** Replaces the container's fragment with [fragment] under [tag]; the transaction goes on the back stack when asked. */
    @JvmStatic
    fun showFragment(
        manager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String? = null,
        addToBackStack: Boolean = true
    ) {
        manager.beginTransaction().apply {
            replace(containerId, fragment, tag)
            if (addToBackStack) addToBackStack(tag)
        }.commit()
    }
}
