/*
 * Binds the editor's app bar views and switches which toolbar buttons are shown or enabled for
 * edit, chart, collaboration and draw modes. Each view is looked up by ID on first access, and the
 * !! throws if the layout lacks it. Showing and hiding animate the height, whose range is set in
 * onLayoutTree from the default toolbar height dimension. One click listener is shared by most
 * buttons, and subclasses can override the edit, draw and click wiring.
 */
package lib.editors.gbase.ui.binders.appbar

import android.content.res.ColorStateList
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import lib.editors.gbase.R
import lib.editors.gbase.rx.DrawState
import lib.editors.gbase.ui.binders.BaseBinder

open class ToolbarBinder(view: View) : BaseBinder(view) {

    /**
     * Kept as a mutable field that the lazy lookups read on first access, so reassigning it
     * affects only properties not yet accessed.
     */
    protected var view = view

    val backButton by lazy { this.view.findViewById<MaterialButton>(R.id.toolbarBackButton)!! }
    val undoButton by lazy { this.view.findViewById<MaterialButton>(R.id.toolbarUndoButton)!! }
    val redoButton by lazy { this.view.findViewById<MaterialButton>(R.id.toolbarRedoButton)!! }
    val textSettingButton by lazy { this.view.findViewById<MaterialButton>(R.id.toolbarTextSettingButton)!! }
    val addButton by lazy { this.view.findViewById<MaterialButton>(R.id.toolbarAddButton)!! }
    val collaborationButton by lazy { this.view.findViewById<MaterialButton>(R.id.toolbarCollaborationButton)!! }
    val settingsButton by lazy { this.view.findViewById<MaterialButton>(R.id.toolbarSettingsButton)!! }
    val drawSettingsButton by lazy { this.view.findViewById<MaterialButton>(R.id.toolbarDrawSettingsButton)!! }
    val toolbar by lazy { this.view.findViewById<LinearLayout>(R.id.appbarToolbarLayout)!! }

    protected val titleText by lazy { this.view.findViewById<MaterialTextView>(R.id.toolbarTitleText)!! }
    protected val downloadButton by lazy { this.view.findViewById<MaterialButton>(R.id.toolbarDownload)!! }
    private val printButton by lazy { this.view.findViewById<MaterialButton>(R.id.printPdfButton)!! }

    /**
     * Both showing and hiding animate the view's height.
     */
    init {
        showEffect = EffectShow.HEIGHT
        hideEffect = EffectHide.HEIGHT
    }

    /**
     * The height range runs from 0 to one default toolbar height, so the height animation
     * collapses fully and expands to exactly one toolbar. These values are set after super, so
     * they are the ones left in place.
     */
    override fun onLayoutTree() {
        super.onLayoutTree()
        viewMinHeight = 0
        viewMaxHeight = view.context.resources.getDimensionPixelSize(lib.toolkit.base.R.dimen.default_toolbar_height)
    }

    fun setUndoEnable(isEnable: Boolean) {
        undoButton.isEnabled = isEnable
    }

    fun setRedoEnable(isEnable: Boolean) {
        redoButton.isEnabled = isEnable
    }

    fun setUndoRedoVisible(isVisible: Boolean) {
        undoButton.isVisible = isVisible
        redoButton.isVisible = (isVisible)
    }

    open fun setEditMode(isEditMode: Boolean) {
        // Animates the visibility changes below. It uses mView from BaseBinder, and the cast
        // throws if that view is not a ViewGroup.
        TransitionManager.beginDelayedTransition(mView as ViewGroup)
        // Undo and redo appear disabled and stay that way until setUndoEnable or setRedoEnable
        // turns them on.
        if (isEditMode) {
            undoButton.isVisible = true
            undoButton.isEnabled = false

            redoButton.isVisible = true
            redoButton.isEnabled = false

            textSettingButton.isVisible = true
            addButton.isVisible = true
        } else {
            undoButton.isVisible = false
            redoButton.isVisible = false

            textSettingButton.isVisible = false
            addButton.isVisible = false
        }
    }

    fun setTitle(title: String) {
        titleText.text = title
    }

    fun setTitle(title: Int) {
        titleText.setText(title)
    }

    fun setColor(colorId: Int) {
        setBackgroundColor(colorId)
    }

    /**
     * Every button listed gets the same listener, so the listener must branch on the clicked
     * view's ID.
     */
    open fun setOnClickListener(listener: View.OnClickListener) {
        settingsButton.setOnClickListener(listener)
        backButton.setOnClickListener(listener)
        undoButton.setOnClickListener(listener)
        redoButton.setOnClickListener(listener)
        textSettingButton.setOnClickListener(listener)
        collaborationButton.setOnClickListener(listener)
        addButton.setOnClickListener(listener)
        downloadButton.setOnClickListener(listener)
        drawSettingsButton.setOnClickListener(listener)
    }

    fun setBackButtonVisibility(isVisible: Boolean) {
        backButton.isVisible = isVisible
    }

    fun setSettingsButtonVisibility(isVisible: Boolean) {
        settingsButton.isVisible = isVisible
    }

    /**
     * Nothing here shows these buttons again. They come back only through calls such as
     * setEditMode for add, setSettingsButtonVisibility or setCollaboration.
     */
    fun setChartEdit() {
        settingsButton.isVisible = false
        addButton.isVisible = false
        collaborationButton.isVisible = false
    }

    fun setCollaboration(isCollaboration: Boolean) {
        collaborationButton.isVisible = isCollaboration
    }

    fun setToolbarVisible(isVisible: Boolean) {
        toolbar.isVisible = isVisible
    }

    /**
     * This toggles the print button's visibility, not its enabled state.
     */
    fun setPrintEnabled(isEnable: Boolean) {
        printButton.isVisible = isEnable
    }

    /**
     * Uses a single-colour ColorStateList, so the draw settings icon shows the state's colour in
     * every button state.
     */
    fun setDrawState(drawState: DrawState) {
        drawSettingsButton.iconTint = ColorStateList.valueOf(drawState.color)
    }

    /**
     * Swaps the text, add and collaboration buttons for the draw settings button. Turning draw
     * mode off shows collaboration again whatever setCollaboration last set.
     */
    open fun setDrawModeEnable(enabled: Boolean) {
        textSettingButton.isVisible = !enabled
        addButton.isVisible = !enabled
        collaborationButton.isVisible = !enabled

        drawSettingsButton.isVisible = enabled
    }
}
