/*
 * Adds key-value pairs to a fragment's argument Bundle, merging them into existing arguments so
 * repeated keys take the newer value. The object form exposes the same call to Java.
 */
package app.util

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

fun <T : Fragment> T.withArguments(vararg params: Pair<String, Any?>): T {
    return apply {
        if (arguments != null) {
            arguments?.putAll(bundleOf(*params))
        } else {
            arguments = bundleOf(*params)
        }
    }
}

object FragmentArguments {
    @JvmStatic
    fun <T : Fragment> withArguments(fragment: T, vararg params: Pair<String, Any?>): T = fragment.withArguments(*params)
}
