/*
 * Hosts one fragment in a bottom sheet. setFragment must be called before the view is created;
 * onViewCreated then puts the fragment in the container, and onStart expands the sheet when the
 * fragment's arguments ask for full screen. Height changes of the sheet's view are sent to the
 * activity when it implements BottomSheetHeightListener, and a dismiss sends 0.
 */
package lib.editors.gbase.ui.fragments.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import lib.editors.gbase.R
import lib.editors.gbase.ui.activities.BottomSheetHeightListener

/**
 * Phone bottom sheet that hosts one editor fragment. A fragment given the "key_fullscreen" argument
 * opens expanded. The sheet's height is reported to a BottomSheetHeightListener activity.
 */
open class BaseEditorsBottomDialog : BottomSheetDialogFragment() {

    /**
     * Held in a plain field and not saved, so it is null after the dialog is recreated.
     */
    private var fragment: Fragment? = null

    fun setFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.fragmentContainer }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val child = fragment
        // After recreation the child fragment manager restores the child itself. commitNow makes
        // the child attached before this method returns.
        if (savedInstanceState == null && child != null) {
            childFragmentManager.beginTransaction().replace(R.id.fragmentContainer, child).commitNow()
        }
        // Reports only when the height actually changes, not on every layout pass.
        view.addOnLayoutChangeListener { v, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (bottom - top != oldBottom - oldTop) (activity as? BottomSheetHeightListener)?.onBottomSheetHeightChanged(v.height)
        }
    }

    override fun onStart() {
        super.onStart()
        // False when no fragment, no arguments or no such key is set, which includes every start
        // after recreation.
        val fullscreen = fragment?.arguments?.getBoolean(KEY_FULLSCREEN, false) == true
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            skipCollapsed = fullscreen
            if (fullscreen) state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? BottomSheetHeightListener)?.onBottomSheetHeightChanged(0)
    }

    companion object {
        const val KEY_FULLSCREEN = "key_fullscreen"
    }
}
