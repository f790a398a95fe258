/*
 * Drives the spreadsheet formula bar, which holds the formula edit field, the cell address label,
 * the function button and the expand arrow. Editor events from FormulaViewModel pass through
 * FormulaEventCollector into setters such as setText, setSelection and setCursorPosition. User
 * selection changes go back through onSelectionChange to viewModel.setEditorSelection. The flags
 * isEditMode, isEnabledTextView, isEditorFocused and isShapeEditorFocused together decide whether
 * a touch focuses the field and opens the keyboard. The expand arrow switches the bar between
 * minHeight and the maximum height and reports each new height to onSizeChangeListener.
 */
package lib.editors.gcells.ui.binders.cells

import android.graphics.Rect
import android.graphics.Typeface
import android.text.Editable
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import app.cells.databinding.FormulasEditBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import lib.editors.base.utils.TextUtils
import lib.editors.cells.data.SpreadSheetsContextMenuInfo
import lib.editors.gbase.R
import lib.editors.gbase.ui.binders.BaseBinder
import lib.editors.gcells.mvvm.FormulaViewModel
import lib.editors.gcells.state.EditorAction
import lib.editors.gcells.ui.views.FormulaEditText
import app.cells.resources.ViewIds
import app.util.hideKeyboard as hideKeyboardFromView
import app.util.showKeyboard

/**
 * Events are collected only when formulaListener is also a LifecycleOwner; otherwise no view model
 * event reaches this binder.
 */
class FormulaBinder(
    view: View,
    private val viewModel: FormulaViewModel,
    private val formulaListener: FormulaSuggestionView,
    private val onSizeChangeListener: (Int) -> Unit
) : BaseBinder(view), View.OnClickListener, FormulaEditText.OnSelectionChangeListener {

    /**
     * Passes each EditorAction to the matching binder method in the order the flow emits them, on
     * the lifecycle scope launched in bindViewModel.
     */
    internal class FormulaEventCollector(
        private val binder: FormulaBinder
    ) : FlowCollector<EditorAction?> {
        override suspend fun emit(value: EditorAction?) {
            when (value) {
                is EditorAction.CellText -> binder.setCellInitText(value.value)
                is EditorAction.CursorPosition -> binder.setCursorPosition(value.position)
                is EditorAction.FormulaText -> binder.setText(value.value)
                is EditorAction.SelectionText -> binder.setSelection(value.start, value.end)
                is EditorAction.CellsAddress -> binder.addressText.text = value.value
                is EditorAction.EnableEdit -> binder.setEnableEdit(value.isEnable)
                is EditorAction.CellEditorFocus -> binder.isEditorFocused = !value.isFocus
                is EditorAction.ShapeEditTextFocus -> binder.isShapeEditorFocused = value.isFocus
                is EditorAction.ChangeFormulaFieldState -> binder.onChangeFormulaFieldState(value.enable)
                // A null event is ignored.
                null -> {}
            }
        }
    }

    companion object {
        /**
         * Text that begins with this prefix counts as a formula, which lets showSuggestions offer
         * matches.
         */
        private const val FORMULA_START_WITH = "="
        val TAG: String = FormulaBinder::class.java.simpleName
    }

    private val viewBinding = FormulasEditBinding.bind(view)
    private val arrowButton: MaterialButton
        get() = viewBinding.cellsEditExpandButton

    /**
     * This is the collapsed height of the bar. getViewHeight also returns it before layout, and
     * the context menu rect is shifted by it.
     */
    private val minHeight = mContext.resources.getDimensionPixelSize(R.dimen.cells_formula_layout_height_min)

    /**
     * The animator is kept so that a running rotation can be cancelled before a new one starts.
     */
    private var arrowAnimator: ViewPropertyAnimator? = null

    private var isFormulaEditMode: Boolean = false // это формула или значение

    fun isEmpty(): Boolean {
        return formulaEdit.text.isNullOrEmpty()
    }

    internal val formulaEdit: FormulaEditText
        get() = viewBinding.cellsEditFormulaText
    val addressText: AppCompatTextView
        get() = viewBinding.cellsEditAddressLabel

    val funcText: MaterialButton
        get() = viewBinding.cellsEditFuncLabel

    val labelsLayout: ConstraintLayout
        get() = viewBinding.cellsEditLabelsLayout


    /**
     * The setter enables or disables the field, the function button and the cursor together, and
     * isTouchInside checks this flag first.
     */
    var isEditMode = false
        set(value) {
            field = value
            setEditTextEnabled(value)
            formulaEdit.isEnabled = value
            funcText.isEnabled = value
        }

    /**
     * True requests focus and shows the cursor, while false clears focus and hides the cursor.
     */
    var isEditorFocused = false
        set(value) {
            field = value
            setEditTextEnabled(value)
            if (value) {
                formulaEdit.requestFocus()
            } else {
                formulaEdit.clearFocus()
            }
        }

    /**
     * Becoming true hides the cursor; while it is true, setText leaves the field content as it is
     * and touches do not focus the field. Becoming false does not bring the cursor back.
     */
    var isShapeEditorFocused = false
        set(value) {
            field = value
            if (value) {
                setEditTextEnabled(false)
            }
        }


    /**
     * This is the second gate in isTouchInside and is set by both onChangeFormulaFieldState and
     * setEnableEdit.
     */
    var isEnabledTextView = false

    /**
     * A new rect in screen coordinates is built on each read, so the context menu follows the
     * field's current position.
     */
    private val formulaEditLayoutRect: Rect
        get() {
            val rect = Rect()
            formulaEdit.getGlobalVisibleRect(rect)
            return rect
        }

    init {
        formulaEdit.run {
            setTextIsSelectable(true)
            setOnClickListener(this@FormulaBinder)
            addTextChangedListener(object : TextUtils.BaseEditorsWatcher() {

                override fun afterTextChanged(s: Editable) {
                    super.afterTextChanged(s)
                    // Marks whether the latest edit was a deletion, using the action state tracked
                    // by the base watcher.
                    formulaEdit.isDelete = state == TextUtils.BaseEditorsWatcher.StatesAction.DELETE
                }
            })
            onSelectionChange = this@FormulaBinder
            isFocusable = true
            isFocusableInTouchMode = true
            typeface = Typeface.DEFAULT
            imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NONE
            setSingleLine(false)

            // isTouchInside always returns false, so the field still handles the touch itself; a
            // null event would throw here.
            setOnTouchListener { _, event -> isTouchInside(event!!) }
        }
        arrowButton.run {
            isClickable = true
            setOnClickListener(this@FormulaBinder)
        }

        showEffect = BaseBinder.EffectShow.HEIGHT
        hideEffect = BaseBinder.EffectHide.HEIGHT
        isHideOnEnd = false
        bindViewModel()
    }

    private fun bindViewModel() {
        // Collection lasts as long as that owner's lifecycle scope.
        if (formulaListener is LifecycleOwner) {
            (formulaListener as LifecycleOwner).lifecycleScope.launch {
                viewModel.events.collect(FormulaEventCollector(this@FormulaBinder))
            }
        }
    }

    /**
     * Replaces the system text menu with the app's own context menu. isSelecting is true for a
     * text selection and false for a bare cursor. Both create and prepare clear the menu and call
     * showContextMenu again, so each refresh of the action mode rebuilds it.
     */
    private fun getEditTextMenu(isSelecting: Boolean): ActionMode.Callback {
        return object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                menu.clear()
                viewModel.showContextMenu(menuInfo)
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                menu.clear()
                viewModel.showContextMenu(menuInfo)
                return true
            }

            /**
             * Returning false leaves item handling to the app's own menu, because the system menu
             * is always empty.
             */
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode?) {
                viewModel.hideContextMenu()
            }

            /**
             * Recomputed on each read. With a selection, copy, cut and delete are offered and
             * select is not; with a bare cursor it is the other way round. selectAll is offered
             * unless the whole text is already selected.
             */
            private val menuInfo: SpreadSheetsContextMenuInfo
                get() {
                    return SpreadSheetsContextMenuInfo().apply {
                        selectAll = !isSelectedAll()
                        select = !isSelecting
                        copy = isSelecting
                        cut = isSelecting
                        delete = isSelecting
                        isTextEditing = true
                        paste = true
                        rect = formulaEditLayoutRect.let {
                            // Moves the rect up by twice minHeight; for example, with minHeight 40
                            // and a field spanning 500 to 580, the menu rect spans 420 to 500.
                            lib.editors.base.data.Rect(it.left, it.top - (minHeight * 2), it.right, it.bottom - (minHeight * 2))
                        }
                    }
                }

            private fun isSelectedAll(): Boolean {
                // This is true only when the selection covers 0 to the full length, so empty text
                // with the cursor at 0 also counts as all selected.
                return formulaEdit.selectionStart == 0 && formulaEdit.text?.let {
                    formulaEdit.selectionEnd == it.length
                } == true
            }
        }
    }

    /**
     * Disabling also drops focus, but enabling does not request focus.
     */
    fun onChangeFormulaFieldState(isEnabledTextView: Boolean) {
        isEditMode = isEnabledTextView
        this.isEnabledTextView = isEnabledTextView
        if (isEnabledTextView.not()) {
            isEditorFocused = false
        }
    }

    private fun rotateArrow(isDown: Boolean) {
        // 180 degrees turns the arrow over for the expanded state, and 0 restores it.
        val toRotate = if (isDown) 180F else 0F
        arrowAnimator?.cancel()
        arrowAnimator = arrowButton.animate().rotation(toRotate)
        arrowAnimator?.start()
    }

    fun setCellInitText(cellText: String) {
        // The text is posted to the field's queue, so it is applied after the work already queued
        // on the UI thread.
        formulaEdit.post {
            setText(cellText)
        }
    }

    /**
     * Only cursor visibility depends on the argument; both branches install fresh menu callbacks.
     */
    private fun setEditTextEnabled(isEnabled: Boolean) {
        formulaEdit.run {
            if (isEnabled) {
                isCursorVisible = true
                customSelectionActionModeCallback = getEditTextMenu(true)
                customInsertionActionModeCallback = getEditTextMenu(false)
            } else {
                isCursorVisible = false
                customSelectionActionModeCallback = getEditTextMenu(true)
                customInsertionActionModeCallback = getEditTextMenu(false)
            }
        }
    }

    /**
     * Unlike onChangeFormulaFieldState, this leaves isEditMode and the field's enabled state
     * unchanged, and it always clears focus.
     */
    fun setEnableEdit(isEnabledTextView: Boolean) {
        this.isEnabledTextView = isEnabledTextView
        funcText.isEnabled = isEnabledTextView
        formulaEdit.clearFocus()
    }

    fun setOnFocusChangeListener(block: (Boolean) -> Unit) {
        formulaEdit.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> block(hasFocus) }
    }

    private fun showSuggestions(value: String) {
        // Matches are looked up with selectionEnd as the cursor. When the field is unfocused or
        // holds a plain value, an empty list is sent so that earlier suggestions are cleared.
        if (formulaEdit.isFocused && isFormulaEditMode) {
            formulaListener.onShowFormulaSuggestion(viewModel.findFormulas(value, formulaEdit.selectionEnd))
        } else {
            formulaListener.onShowFormulaSuggestion(emptyList())
        }
    }

    override fun animate() {
        viewBinding.root.run {
            // A collapsed bar grows to viewMaxHeight and an expanded one shrinks to minHeight; the
            // delayed transition on the parent animates the height change.
            val newHeight = if (isExpand().not()) {
                viewMaxHeight
            } else {
                minHeight
            }
            (parent as? android.view.ViewGroup)?.let { android.transition.TransitionManager.beginDelayedTransition(it) }
            layoutParams.height = newHeight

            bringToFront()
            requestLayout()
            rotateArrow(isExpand().not())
            // The listener receives the target height, not the height measured after layout.
            onSizeChangeListener(newHeight)
        }
    }

    override fun getViewHeight(): Int {
        // Before the layout tree is ready, minHeight is reported instead of a measured height.
        return if (isLayoutTree) {
            super.getViewHeight()
        } else {
            minHeight
        }
    }

    /**
     * When editing is allowed and no shape editor has focus, a touch focuses the field, notifies
     * the view model and opens the keyboard. Otherwise the field is made unfocusable, and nothing
     * here makes it focusable again.
     */
    override fun isTouchInside(event: MotionEvent): Boolean {
        if (isEditMode) {
            if (isEnabledTextView && !isShapeEditorFocused) {
                isEditorFocused = true
                viewModel.onTouchInside()
                showKeyboard(formulaEdit)
            } else {
                formulaEdit.run {
                    isFocusable = false
                    isFocusableInTouchMode = false
                }
            }
        }
        return false
    }

    override fun onClick(v: View) {
        // Only the expand button is handled; clicks on the field itself do nothing here.
        if (v.id == ViewIds.cellsEditExpandButton) {
            animate()
        }
    }

    fun onControlCloseClick() {
        viewModel.onControlClose()
    }

    fun onControlDoneClick() {
        viewModel.onControlDone()
        hideKeyboardFromView(formulaEdit)
        formulaEdit.clearFocus()
    }

    override fun onLayoutTree() {
        super.onLayoutTree()
        hideKeyboardFromView(formulaEdit)
    }

    override fun onSelectionChange(selStart: Int, selEnd: Int) {
        viewModel.setEditorSelection(selStart, selEnd)
    }

    /**
     * Nothing happens when the text is empty and the position is positive; for example, with empty
     * text, position 3 is skipped and position 0 puts the cursor at 0. The listener is detached so
     * that the view model is not told of its own update, and an invalid position falls back to 0.
     */
    fun setCursorPosition(position: Int) {
        try {
            if (formulaEdit.editableText.isNotEmpty() || position <= 0) {
                formulaEdit.onSelectionChange = null
                try {
                    formulaEdit.setSelection(position)
                } catch (t: Throwable) {
                    formulaEdit.setSelection(0)
                }
                formulaEdit.onSelectionChange = this
            }
        } catch (e: IndexOutOfBoundsException) {
            formulaEdit.onSelectionChange = null
            formulaEdit.setSelection(0)
            formulaEdit.onSelectionChange = this
        }
    }

    /**
     * If the range is invalid, the cursor falls back to 0 instead of throwing.
     */
    fun setSelection(start: Int, end: Int) {
        formulaEdit.onSelectionChange = null
        try {
            formulaEdit.setSelection(start, end)
        } catch (t: Throwable) {
            formulaEdit.setSelection(0)
        }
        formulaEdit.onSelectionChange = this
    }

    fun setText(value: String) {
        if (formulaEdit.isCursorVisible) {
            //disable for update text
            formulaEdit.onSelectionChange = null
        }
        if (!isShapeEditorFocused) {
            // The whole text is replaced and the cursor is then restored from the view model. For
            // example, a cursor position of 10 with 5-character text fails in setSelection, so the
            // cursor goes to 0.
            val cursorPosition = viewModel.cursorPosition
            formulaEdit.editableText.clear()
            formulaEdit.editableText.append(value)
            try {
                formulaEdit.setSelection(cursorPosition)
            } catch (t: Throwable) {
                formulaEdit.setSelection(0)
            }
        }
        if (formulaEdit.onSelectionChange == null) {
            //restore if have one it
            formulaEdit.onSelectionChange = this
        }
        // This is evaluated even when the text was not applied because a shape editor has focus.
        isFormulaEditMode = value.startsWith(FORMULA_START_WITH)
        showSuggestions(value)
    }
}
