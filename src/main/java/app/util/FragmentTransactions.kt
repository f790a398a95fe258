/*
 * Builds and commits one fragment transaction with custom animations, either adding or replacing
 * in a container. Replacing uses replace_enter for both the enter and pop-enter animations. The
 * FragmentManager extensions forward to the object with default animations.
 */
package app.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.R

object FragmentTransactions {
    @JvmStatic
    fun replaceFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String? = null,
        addFragment: Boolean = false
    ) {
         // The same enter animation is used when popping back, so returning looks the same as
         // arriving.
         performTransaction(
            fragmentManager,
            fragment,
            containerId,
            tag,
            addFragment,
            R.anim.replace_enter,
            R.anim.default_exit,
            R.anim.replace_enter,
            R.anim.default_exit
        )
    }

    @JvmStatic
    fun performTransaction(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String? = null,
        addFragment: Boolean = false,
        enterAnim: Int = R.anim.default_enter,
        exitAnim: Int = R.anim.default_exit,
        popEnterAnim: Int = R.anim.default_enter,
        popExitAnim: Int = R.anim.default_exit
    ) {
        with(fragmentManager.beginTransaction()) {
            setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
            if (addFragment) {
                // The fragment is always tagged with its class's simple name, not with the tag
                // parameter, so two instances of one class share a tag.
                add(containerId, fragment, fragment::class.java.simpleName)
            } else {
                replace(containerId, fragment, fragment::class.java.simpleName)
            }
            // The tag names only the back-stack entry; with a null tag nothing is pushed, so Back
            // does not undo this transaction.
            tag?.let { addToBackStack(tag) }
            // commit schedules the transaction rather than running it at once.
            commit()
        }
    }
}

/**
 * Always uses the default animations.
 */
fun FragmentManager.performTransaction(fragment: Fragment, containerId: Int, tag: String? = null, addFragment: Boolean = false) =
    FragmentTransactions.performTransaction(this, fragment, containerId, tag, addFragment)

fun FragmentManager.replaceFragment(fragment: Fragment, containerId: Int, tag: String? = null) =
    FragmentTransactions.replaceFragment(this, fragment, containerId, tag)
