/*
 * A dialog that shows the child fragment assigned to its fragment field inside a FrameLayout built
 * in code. onCreateDialog routes back key-ups to the activity, onCreateView builds the container,
 * and onViewCreated commits the child into it on first creation only.
 */
package lib.editors.gbase.ui.fragments.common.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import lib.editors.gbase.R

/**
 * Holds the encoding settings fragment. It is not cancelled by itself: back goes to the activity,
 * which dismisses it and tells the view model.
 */
class SettingsEncodingDialog : DialogFragment() {

    /**
     * Must be set before the view is created; on a recreation the child fragment manager restores
     * the child, so this field is not read.
     */
    var fragment: Fragment? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            // The listener consumes only back's key-up and passes it to the activity; other keys
            // return false and go on to the dialog.
            setOnKeyListener { _, keyCode, event ->
                (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP).also {
                    @Suppress("DEPRECATION")
                    if (it) activity?.onBackPressed()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.frameContainer }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val child = fragment
        if (savedInstanceState == null && child != null) {
            // commitNow attaches the child before this callback returns; skipping this step when
            // state is restored keeps a second copy from being placed over the restored child.
            childFragmentManager.beginTransaction().replace(R.id.frameContainer, child).commitNow()
        }
    }

    companion object {
        fun newInstance(): SettingsEncodingDialog = SettingsEncodingDialog()
    }
}
