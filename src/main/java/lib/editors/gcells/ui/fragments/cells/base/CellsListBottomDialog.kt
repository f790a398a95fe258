/*
 * Base bottom sheet fragment for list dialogs in the cells editor. The host activity must
 * implement ICellsActivity, or attaching fails. The fragment inflates a shared list layout and
 * calls the subclass's initViews, then attaches a fast scroller to the list. The dialog opens
 * fully expanded, and a behavior callback forces it back to expanded while the scroller is being
 * dragged. Subclasses post results through an EventComponent resolved from the fragment's Koin
 * scope.
 */
package lib.editors.gcells.ui.fragments.cells.base

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import lib.editors.gbase.ui.views.common.scrolls.EditorsFastScroller
import lib.editors.gcells.databinding.CellsSheetsBottomDialogBinding
import lib.editors.gcells.di.EventComponent
import lib.editors.gcells.ui.interfaces.ICellsActivity
import lib.toolkit.base.R
import lib.toolkit.base.managers.utils.UiUtils

import org.koin.android.ext.android.getKoinScope

abstract class CellsListBottomDialog : BottomSheetDialogFragment() {

    /**
     * This field is set in onAttach and cleared in onDestroyView, so subclasses see null outside
     * that window.
     */
    protected var cellsActivity: ICellsActivity? = null

    private var fastScroller: EditorsFastScroller? = null

    /**
     * This is valid only between onCreateView and onDestroyView; it is cleared so the destroyed
     * view hierarchy is not retained.
     */
    protected var viewBinding: CellsSheetsBottomDialogBinding? = null

    override fun onAttach(context: Context) {
        try {
            // A host that is not an ICellsActivity fails here at attach time, with a message
            // naming the required interface.
            cellsActivity = context as ICellsActivity
        } catch (e: ClassCastException) {
            throw RuntimeException("CellsListBottomDialog - must implement - ICellsActivity")
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because onCreateDialog, which reads it, runs afterwards.
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.Theme_Common_BottomSheetDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = CellsSheetsBottomDialogBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            (dialog as? BottomSheetDialog)?.apply {
                behavior?.apply {
                    // The dialog opens fully expanded instead of at its peek height.
                    state = BottomSheetBehavior.STATE_EXPANDED
                    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                        // Keep the sheet expanded while the fast scroller is being dragged
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            if (fastScroller?.state == 2) {
                                // this@apply targets the behavior, not the callback, so the sheet
                                // is pushed back to expanded whenever its state changes during a
                                // drag.
                                this@apply.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    })
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // The scroller is created after initViews, so it wraps the list once the subclass has
        // configured it.
        initFastScroller()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
        cellsActivity = null
    }

    protected abstract fun initViews()

    protected fun sendEvent(event: Int, data: Any?) {
        // EventComponent is looked up from the Koin scope on every call, not cached.
        getKoinScope().get<EventComponent>().sendObjectEvent(event, data)
    }

    private fun initFastScroller() {
        // If the binding is null, no scroller is created, and fastScroller stays null for the
        // callbacks above.
        viewBinding?.cellsSheetList?.let { recycler ->
            fastScroller = EditorsFastScroller(
                recycler,
                AppCompatResources.getDrawable(requireContext(), lib.editors.gbase.R.drawable.drawable_scrollbar_thumb) as StateListDrawable,
                checkNotNull(AppCompatResources.getDrawable(requireContext(), lib.editors.gbase.R.drawable.drawable_scrollbar_track)),
                AppCompatResources.getDrawable(requireContext(), lib.editors.gbase.R.drawable.drawable_scrollbar_thumb) as StateListDrawable,
                checkNotNull(AppCompatResources.getDrawable(requireContext(), lib.editors.gbase.R.drawable.drawable_scrollbar_track)),
                requireContext().resources.getDimensionPixelOffset(lib.editors.gbase.R.dimen.default_margin_medium),
            )

            preventDragConflict(recycler)
        }
    }

    // Touches near the top edge or outside the list reset the fast scroller and are consumed
    private fun preventDragConflict(
        cellsSheetList: RecyclerView
    ) {
        // Tablets keep the list's default touch handling.
        if (!UiUtils.isTablet(requireContext())) {
            cellsSheetList.setOnTouchListener { view, event ->
                if (event.x < 0 ||
                    event.y < 30 ||
                    event.x > view.measuredWidth ||
                    event.y > view.measuredHeight
                ) {
                    fastScroller?.state = 0
                    // Returning true consumes the touch, so neither the list nor the scroller
                    // handles it.
                    true
                } else {
                    false
                }
            }
        }
    }
}
