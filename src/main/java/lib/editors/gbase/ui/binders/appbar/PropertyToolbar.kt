package lib.editors.gbase.ui.binders.appbar

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.appbar.MaterialToolbar
import lib.editors.gbase.R

/**
 * The toolbar of a property screen: a title, a back or close button on the left and an optional
 * accept button on the right.
 */
class PropertyToolbar(private val toolbar: MaterialToolbar) {

    fun setTitle(@StringRes title: Int) {
        toolbar.setTitle(title)
    }

    fun setTitle(title: String) {
        toolbar.title = title
    }

    /** isClose shows a close button (the first screen of a stack), otherwise a back arrow. */
    fun hideCloseButton() {
        toolbar.navigationIcon = null
    }

    fun setCloseButton(isClose: Boolean, onClick: () -> Unit) {
        toolbar.setNavigationIcon(if (isClose) R.drawable.ic_close else R.drawable.ic_arrow_left)
        toolbar.setNavigationOnClickListener { onClick() }
    }

    /** Shows the action's button on the right; None removes it. */
    fun setMode(action: ToolbarAction) {
        toolbar.menu.clear()
        val icon = when (action) {
            is ToolbarAction.Accept -> R.drawable.ic_checked
            is ToolbarAction.Close -> R.drawable.ic_close
            else -> return
        }
        toolbar.menu.add(0, ACTION_ID, 0, "").setIcon(icon).setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
        toolbar.setOnMenuItemClickListener { item -> (item.itemId == ACTION_ID).also { if (it) action.onClick() } }
    }

    fun setAcceptButtonEnabled(isEnabled: Boolean) {
        toolbar.menu.findItem(ACTION_ID)?.isEnabled = isEnabled
    }

    fun setVisible(isVisible: Boolean) {
        toolbar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private companion object {
        const val ACTION_ID = 1
    }
}
