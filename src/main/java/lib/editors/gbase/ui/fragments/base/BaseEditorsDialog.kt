/*
 * Hosts one fragment in a floating dialog of fixed width that is placed below an anchor rectangle.
 * setFragment and setAnchor are called before the dialog is shown. onViewCreated adds the
 * fragment, and onStart sizes and positions the window.
 */
package lib.editors.gbase.ui.fragments.base

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import lib.editors.gbase.R
import lib.toolkit.base.ui.dialogs.base.AnchorGravity

/**
 * Tablet dialog that hosts one editor fragment next to an anchor rectangle (screen coordinates).
 */
open class BaseEditorsDialog : DialogFragment() {

    private var fragment: Fragment? = null
    private var anchor: Rect = Rect()
    private var gravity: AnchorGravity? = null

    fun setFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    fun setAnchor(rect: Rect, gravity: AnchorGravity? = null) {
        anchor = rect
        this.gravity = gravity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.fragmentContainer }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val child = fragment
        // Skipped after recreation, when the child fragment manager restores the child itself.
        if (savedInstanceState == null && child != null) {
            childFragmentManager.beginTransaction().replace(R.id.fragmentContainer, child).commitNow()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        // The width comes from a dimension resource, while the height wraps the content.
        val width = resources.getDimensionPixelSize(R.dimen.dialogs_context_width)
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val screenWidth = resources.displayMetrics.widthPixels
        // With width 400 and a screen 1080 wide, an anchor spanning 900 to 1000 gives x = 1000 -
        // 400 = 600, and centred gives 950 - 200 = 750, clamped to 1080 - 400 = 680. y puts the
        // dialog's top at the anchor's bottom. The this@ qualifier is needed because a bare
        // gravity inside apply means the window attribute.
        window.attributes = window.attributes.apply {
            // TOP and START together make x and y offsets from the top left corner.
            this.gravity = Gravity.TOP or Gravity.START
            // An empty anchor made of the decor width alone (left = width) puts the dialog at the right edge.
            x = (if (this@BaseEditorsDialog.gravity == AnchorGravity.Center) anchor.centerX() - width / 2
                else maxOf(anchor.left, anchor.right) - width).coerceIn(0, maxOf(0, screenWidth - width))
            y = anchor.bottom
        }
    }
}
