/*
 * Places a fragment in one of three hosts. On tablets it goes into an anchored dialog. On phones
 * it goes into either a bottom FrameLayout container (showBottom) or a bottom dialog (showDialog).
 * Every environment access goes through the constructor lambdas, so each call reads the current
 * fragment manager, views and window token. activeDialog keeps the last dialog shown. showDialog
 * checks it to refuse a second dialog, and closeFragmentDialog dismisses it.
 */
package lib.editors.gbase.utils

import android.graphics.Rect
import android.os.IBinder
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.util.FragmentArguments
import app.util.FragmentTransactions
import lib.editors.gbase.R
import lib.editors.gbase.ui.fragments.base.BaseEditorsBottomDialog
import lib.editors.gbase.ui.fragments.base.BaseEditorsDialog
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseSettingsFragment

/**
 * Координатор управления нижним листом/диалогами для экранных блоков редакторов.
 */
class BottomSheetCoordinator(
    private val isTablet: () -> Boolean,
    private val getFragmentManager: () -> FragmentManager,
    private val getBottomView: () -> FrameLayout?,
    private val getDialog: () -> BaseEditorsDialog,
    private val getBottomDialog: () -> BaseEditorsBottomDialog,
    private val hideKeyboard: (windowToken: IBinder?) -> Unit,
    private val getWindowToken: () -> IBinder?,
    private val getDecorWidth: () -> Number
) {

    /**
     * Both show methods assign this field, but only closeFragmentDialog clears it, and only when
     * the dialog is visible, so a hidden dialog stays referenced.
     */
    var activeDialog: DialogFragment? = null

    fun closeFragmentDialog() {
        // The bottom container is cleared first, whether or not a dialog is open.
        hideBottom()
        val dialog = activeDialog
        if (dialog != null && dialog.isVisible) {
            dialog.dismiss()
            activeDialog = null
        }
    }

    fun hideBottom() {
        val fragmentManager = getFragmentManager()
        val bottomView = getBottomView()
        if (bottomView != null) {
            val transaction = fragmentManager.beginTransaction()
            // This removes every fragment the manager holds, not only the one in the bottom
            // container. Iterating over a copy keeps the loop independent of the manager's list.
            // Nothing is removed when there is no bottom view.
            fragmentManager.fragments.toList().forEach { transaction.remove(it) }
            transaction.commit()
            bottomView.visibility = View.GONE
        }
    }

    fun isBottomViewVisible(): Boolean {
        val bottomView = getBottomView()
        return bottomView != null && bottomView.visibility == View.VISIBLE
    }

    fun showBottom(fragment: Fragment, positionRect: Rect?) {
        // This check uses the bottom container even on tablets, so a visible container blocks the
        // tablet dialog path too.
        if (isBottomViewVisible()) return

        val fragmentManager = getFragmentManager()

        if (isTablet()) {
            val dialog = getDialog()
            dialog.setFragment(fragment)
            // A missing or empty rect becomes Rect(decorWidth, 0, 0, 0). For example, a decor
            // width of 1200 gives left 1200 with the other sides 0.
            val anchorRect =
                if (positionRect == null || positionRect.isEmpty) Rect(getDecorWidth().toInt(), 0, 0, 0)
                else positionRect
            dialog.setAnchor(anchorRect)
            dialog.show(fragmentManager, fragment.javaClass.simpleName)
            activeDialog = dialog
        } else {
            val bottomView = getBottomView()
            if (bottomView != null) {
                // The container is made visible before the transaction, which is what the guard in
                // showBottom tests on later calls.
                bottomView.visibility = View.VISIBLE
                FragmentTransactions.performTransaction(
                    fragmentManager,
                    fragment,
                    bottomView.id,
                    null,
                    false,
                    R.anim.fragment_translate_bottom_top_container,
                    R.anim.fragment_translate_top_bottom_container,
                    R.anim.fragment_translate_bottom_top_container,
                    R.anim.fragment_translate_top_bottom_container
                )
            }
        }

        hideKeyboard(getWindowToken())
    }

    fun showDialog(fragment: Fragment, positionRect: Rect?) {
        // Unlike showBottom, this check depends on the dialog still being added to a fragment
        // manager, not on the container's visibility.
        if (activeDialog?.isAdded == true) return

        val fragmentManager = getFragmentManager()
        if (isTablet()) {
            val dialog = getDialog()
            dialog.setFragment(fragment)
            val anchorRect =
                if (positionRect == null || positionRect.isEmpty) Rect(getDecorWidth().toInt(), 0, 0, 0)
                else positionRect
            dialog.setAnchor(anchorRect)
            dialog.show(fragmentManager, fragment.javaClass.simpleName)
            activeDialog = dialog
        } else {
            val dialog = getBottomDialog()
            // Only settings fragments receive key_fullscreen = true before being placed in the
            // bottom dialog.
            if (fragment is BaseSettingsFragment<*>) {
                FragmentArguments.withArguments(fragment, "key_fullscreen" to true)
            }
            dialog.setFragment(fragment)
            dialog.show(fragmentManager, fragment.javaClass.simpleName)
            activeDialog = dialog
        }

        // Here hideKeyboard gets null, whereas showBottom passes the current window token.
        hideKeyboard(null)
    }
}
