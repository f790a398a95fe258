package lib.editors.gbase.ui.pagers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager for bottom sheets. BottomSheetBehavior drags along with the first nested-scrolling
 * child it finds, so only the current page keeps nested scrolling, and the sheet is laid out again
 * whenever paging comes to rest, to pick that page up.
 */
class BottomSheetViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_IDLE) updateScrollingChild()
            }
        })
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (changed) post { updateScrollingChild() }
    }

    /** At rest the current page is the one lying at the pager's scroll position. */
    private fun currentPageView(): View? = (0 until childCount).map { getChildAt(it) }
        .firstOrNull { (it.layoutParams as? ViewPager.LayoutParams)?.isDecor != true && it.left == scrollX }

    private fun updateScrollingChild() {
        val current = currentPageView() ?: return
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            setNestedScrolling(child, child === current)
        }
        var parent = parent
        while (parent is View) {
            parent.requestLayout()
            parent = parent.parent
        }
    }

    private fun setNestedScrolling(view: View, enabled: Boolean) {
        ViewCompat.setNestedScrollingEnabled(view, enabled)
        if (view is ViewGroup) for (i in 0 until view.childCount) setNestedScrolling(view.getChildAt(i), enabled)
    }
}
