/*
 * Shows a list of formula suggestions in a popup placed just above an anchor view, sized to at
 * most five rows. bind creates a FormulaInfoAdapter and subscribes to its two click streams.
 * Picking an item calls onItemClick and closes the popup, while the info button only calls
 * onInfoClick. setFormulas drives display: an empty list hides the popup. Otherwise the list is
 * loaded and the popup is either shown for the first time or re-measured and repositioned if
 * already visible.
 */
package lib.editors.gcells.ui.popup.cells

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cells.resources.LayoutIds
import lib.editors.gbase.R
import lib.editors.gcells.mvp.models.cells.LocalizedFormula
import lib.editors.gcells.ui.adapters.cells.editor.FormulaInfoAdapter
import lib.toolkit.base.ui.popup.BasePopup
import app.util.DeviceUtils

class FormulaSuggestionPopup(
    context: Context,
    private val anchor: View,
    private val onItemClick: (LocalizedFormula) -> Unit,
    private val onInfoClick: (LocalizedFormula) -> Unit,
) : BasePopup(context, LayoutIds.cells_formula_suggestion_popup) {
    private var adapter: FormulaInfoAdapter? = null
    private val popupElevation = context.resources.getDimension(com.google.android.material.R.dimen.mtrl_exposed_dropdown_menu_popup_elevation)
    private val offsetX = context.resources.getDimension(R.dimen.default_margin_medium).toInt()

    /**
     * Resolved once on first use: phones take the anchor's visible width at that moment, and
     * tablets take a fixed popup width dimension; later anchor resizes are not picked up.
     */
    private val width by lazy {
        if (!DeviceUtils.isTablet(context)) {
            val visibleFrame = Rect()
            anchor.getLocalVisibleRect(visibleFrame)
            visibleFrame.width()
        } else {
            context.resources.getDimension(R.dimen.popup_width).toInt()
        }
    }
    private val oneLineHeight by lazy {
        context.resources.getDimension(lib.editors.gcells.R.dimen.item_one_line_height).toInt()
    }

    override fun setPopup(context: Context, layoutId: Int) {
        super.setPopup(context, layoutId)
        // Touches outside the popup do not dismiss it.
        popupWindow.isOutsideTouchable = false
    }

    private fun measureView() {
        // With no adapter, the height is sized for five rows. For example, eight formulas at a 48
        // px row height give 5 × 48 = 240 px.
        val itemCount = adapter?.itemCount ?: 5
        // At most five rows are shown
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            oneLineHeight * itemCount.coerceAtMost(5),
            View.MeasureSpec.EXACTLY
        )
        getPopupView().measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec)
    }

    private fun show(needsUpdate: Boolean) {
        if (!needsUpdate) {
            measureView()
            popupWindow.elevation = popupElevation
            popupWindow.setHeight(popupView.measuredHeight)
            // A y offset of minus the popup and anchor heights moves the popup from below the
            // anchor to just above it, and -offsetX shifts it left by the medium margin.
            popupWindow.showAsDropDown(anchor, -offsetX, -popupView.measuredHeight - anchor.measuredHeight, Gravity.BOTTOM)
        } else {
            update()
        }
    }

    @SuppressLint("CheckResult")
    private fun subscribe() {
        adapter?.let {
            it.subject.subscribe { given ->
                onItemClick(given)
                hide()
            }
            it.infoClickedSubject.subscribe {
                onInfoClick(it)
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun bind(view: View) {
        val recycler: RecyclerView = view as RecyclerView
        recycler.clipToOutline = true
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        // The adapter must be assigned before subscribe runs, because subscribe does nothing while
        // the adapter is null.
        adapter = FormulaInfoAdapter()
        subscribe()
        recycler.adapter = adapter
    }

    fun isShowing(): Boolean = popupWindow.isShowing

    fun setFormulas(formulas: List<LocalizedFormula>) {
        if (formulas.isNotEmpty()) {
            adapter?.setListItem(formulas.toTypedArray())
            show(popupWindow.isShowing)
        } else {
            hide()
        }
    }

    /**
     * Callers may pass the anchor height to use instead of the anchor's measured height.
     * Re-measuring first lets a changed item count resize the popup.
     */
    fun update(anchorHeight: Int? = null) {
        measureView()
        val y = -popupView.measuredHeight - (anchorHeight ?: anchor.measuredHeight)
        popupWindow.update(
            anchor,
            -offsetX,
            y,
            popupView.measuredWidth,
            popupView.measuredHeight
        )
    }
}
