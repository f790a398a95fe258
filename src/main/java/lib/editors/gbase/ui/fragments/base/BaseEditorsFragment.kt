package lib.editors.gbase.ui.fragments.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import lib.editors.gbase.ui.interfaces.IEditorsActivity

/**
 * A plain editor fragment shown in an editor dialog or the bottom container.
 */
abstract class BaseEditorsFragment : Fragment() {

    /** Closes the dialog or bottom container that hosts this fragment. */
    fun dismiss() {
        (parentFragment as? DialogFragment)?.dismiss() ?: (activity as? IEditorsActivity)?.closeFragmentDialog()
    }

    /** True when the fragment handled the back press itself. */
    open fun onBackPressed(): Boolean = false
}
