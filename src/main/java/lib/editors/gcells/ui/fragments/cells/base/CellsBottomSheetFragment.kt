/*
 * Base bottom-sheet dialog for cell settings: it needs a SheetView host, inflates a shared layout
 * whose list gets a fast scroller, and lets subclasses fill the views and send events through
 * CellActionsComponent. onCreateView sets viewBinding, and onViewCreated then calls the subclass's
 * initViews before initFastScroller. onDestroyView clears both the binding and the host. The
 * dialog opens expanded. A sheet callback forces it back to expanded whenever the scroller's state
 * is 2. On phones, a touch listener consumes touches outside the list or in its top strip.
 */
package lib.editors.gcells.ui.fragments.cells.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.cells.databinding.SheetsBottomDialogBinding
import androidx.core.content.ContextCompat
import lib.editors.gbase.R
import lib.editors.gbase.ui.views.common.scrolls.EditorsFastScroller
import lib.editors.gcells.di.CellActionsComponent
import org.koin.android.ext.android.get
import app.sheet.SheetView
import app.util.isTablet

abstract class CellsBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Null before onAttach and again after onDestroyView, so subclasses must handle null outside
     * the view lifecycle.
     */
    protected var cellsActivity: SheetView? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; initFastScroller does nothing while it is
     * null.
     */
    protected var viewBinding: SheetsBottomDialogBinding? = null
    private var fastScroller: EditorsFastScroller? = null

    private fun initFastScroller() {
        viewBinding?.let {
            // The same thumb and track resources are passed for both pairs. The thumb cast throws
            // if the resource is not a StateListDrawable, and a missing track drawable fails
            // checkNotNull.
            fastScroller = EditorsFastScroller(
                it.cellsSheetList,
                ContextCompat.getDrawable(requireContext(), R.drawable.drawable_scrollbar_thumb) as StateListDrawable,
                checkNotNull(ContextCompat.getDrawable(requireContext(), R.drawable.drawable_scrollbar_track)),
                ContextCompat.getDrawable(requireContext(), R.drawable.drawable_scrollbar_thumb) as StateListDrawable,
                checkNotNull(ContextCompat.getDrawable(requireContext(), R.drawable.drawable_scrollbar_track)),
                requireContext().resources.getDimensionPixelOffset(R.dimen.default_margin_medium)
            )
            preventDragConflict(it.cellsSheetList)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun preventDragConflict(cellsSheetList: RecyclerView) {
        // Phones only; on tablets the list keeps its default touch handling.
        if (!requireContext().isTablet()) {
            cellsSheetList.setOnTouchListener { view, event ->
                // Touches in the top strip or outside the list reset the scroller and are consumed
                if (event.x < 0 || event.y < 30 || event.x > view.measuredWidth || event.y > view.measuredHeight) {
                    fastScroller?.state = 0
                    return@setOnTouchListener true
                }
                // Returning false leaves touches inside the area to the RecyclerView's own
                // handling.
                false
            }
        }
    }

    override fun onAttach(context: Context) {
        // The cast runs before super.onAttach, so a host that is not a SheetView fails before the
        // base attach logic runs.
        try {
            cellsActivity = context as SheetView
        } catch (e: ClassCastException) {
            throw RuntimeException("${CellsBottomSheetFragment::class.java.simpleName} - must implement - ${SheetView::class.java.simpleName}")
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NO_FRAME, lib.editors.gcells.R.style.Theme_Common_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // The as? cast yields null for any dialog that is not a BottomSheetDialog. The dialog is
        // then returned without the expanded state or the callback.
        val bottomSheetDialog: BottomSheetDialog? = dialog as? BottomSheetDialog
        bottomSheetDialog?.behavior?.let { behavior ->
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Keep the sheet expanded while the fast scroller reports state 2
                    if (fastScroller?.state == 2) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            })
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = SheetsBottomDialogBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
        cellsActivity = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs first, so subclasses set up cellsSheetList before the fast scroller and
        // touch listener attach to it.
        initViews()
        initFastScroller()
    }

    protected abstract fun initViews()

    protected fun sendEvent(event: Int, data: Any?) {
        // Resolves CellActionsComponent from Koin on each call and passes event and data through
        // unchanged.
        get<CellActionsComponent>().sendObjectEvent(event, data)
    }
}
