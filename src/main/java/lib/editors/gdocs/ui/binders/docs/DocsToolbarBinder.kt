/*
 * Adjusts the document editor's toolbar buttons for view, comment, form-filling and edit modes. It
 * extends the shared toolbar binder with up, down, done and send buttons. setViewMode picks one of
 * the mode setters from the protection type. setFillForm reads the submit-form flag from the
 * stored document info and, when that flag is set, schedules a one-time tooltip for the send
 * button through checkFirstRun.
 */
package lib.editors.gdocs.ui.binders.docs

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.google.android.material.button.MaterialButton
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.rx.ProtectionEditType
import lib.editors.gbase.rx.ViewMode
import lib.editors.gbase.ui.binders.appbar.ToolbarBinder
import lib.editors.gbase.ui.views.TooltipOverlayParams
import lib.editors.gbase.ui.views.TooltipOverlayPopup
import lib.editors.gbase.ui.views.TooltipView
import lib.editors.gdocs.managers.tools.DocsPreferenceTool
import lib.toolkit.base.managers.utils.getParentActivity
import org.koin.java.KoinJavaComponent.get

/**
 * isInitialViewMode decides whether setEditMode swaps the back button for the done button.
 */
class DocsToolbarBinder(
    view: View,
    private val isInitialViewMode: Boolean
) : ToolbarBinder(view) {

    private val upButton by lazy { view.findViewById<MaterialButton>(R.id.toolbarUpButton) }
    private val downButton by lazy { view.findViewById<MaterialButton>(R.id.toolbarDownButton) }
    private val doneButton by lazy { view.findViewById<MaterialButton>(R.id.toolbarDoneButton) }
    private val sendButton by lazy { view.findViewById<MaterialButton>(R.id.toolbarSend) }

    /**
     * One main-thread handler is shared across calls, so a pending tooltip can be cancelled before
     * a new one is scheduled.
     */
    private val tooltipHandler by lazy { Handler(Looper.getMainLooper()) }


    fun setFillForm() {
        // This is true only when the document info, editor config, customization and submitForm
        // are all present and submitForm is true; any null in the chain gives false.
        val isSubmit =
            get<EditorsPreferenceTool>(EditorsPreferenceTool::class.java).getDocumentInfo()?.editorConfig?.customization?.submitForm == true

        val transition = Fade().setDuration(300)
        TransitionManager.beginDelayedTransition(mView as ViewGroup, transition)
        toolbar.removeView(titleText)
        // The title moves to just after the redo button; removing it first is needed because a
        // view cannot be added while it still has a parent.
        toolbar.addView(titleText, toolbar.indexOfChild(redoButton) + 1)

        upButton.visibility = View.VISIBLE
        downButton.visibility = View.VISIBLE

        // Download is hidden only when sending is offered instead; it stays visible when there is
        // no document info or the form cannot be submitted.
        downloadButton.visibility =
            if (get<EditorsPreferenceTool>(EditorsPreferenceTool::class.java).getDocumentInfo() == null || !isSubmit) View.VISIBLE else View.GONE

        sendButton.visibility = if (isSubmit) {
            View.VISIBLE
        } else {
            View.GONE
        }
        addButton.visibility = View.GONE
        textSettingButton.visibility = View.GONE
        undoButton.visibility = View.VISIBLE
        redoButton.visibility = View.VISIBLE
        collaborationButton.visibility = View.GONE

        // The send tooltip is only checked when the send button is shown.
        if (isSubmit) {
            checkFirstRun()
        }
    }

    override fun setOnClickListener(listener: View.OnClickListener) {
        super.setOnClickListener(listener)
        sendButton.setOnClickListener(listener)
        doneButton.setOnClickListener(listener)
        upButton.setOnClickListener(listener)
        downButton.setOnClickListener(listener)
    }

    /**
     * The base handling runs first, and the done/back swap applies only when the document was
     * opened in view mode: entering edit mode shows done and hides back.
     */
    override fun setEditMode(isEditMode: Boolean) {
        super.setEditMode(isEditMode)
        if (isInitialViewMode) {
            doneButton.isVisible = isEditMode
            backButton.isVisible = !isEditMode
        }
    }

    private fun setCommentsMode() {
        // Read-only and comments modes keep the add button but hide the undo, redo and
        // text-setting controls.
        TransitionManager.beginDelayedTransition(mView as ViewGroup)
        addButton.isVisible = true
        undoButton.isGone = true
        redoButton.isGone = true
        textSettingButton.isGone = true
    }

    fun setViewMode(viewMode: ViewMode) {
        // The view-mode flag overrides the protection type, and protection types not listed leave
        // the toolbar unchanged.
        if (viewMode.viewMode) {
            setEditMode(false)
        } else {
            when (viewMode.protectionEditType) {
                ProtectionEditType.ReadOnly,
                ProtectionEditType.Comments
                -> {
                    setCommentsMode()
                }

                ProtectionEditType.FillingForms -> {
                    setFillForm()
                }

                ProtectionEditType.TrackedChanges,
                ProtectionEditType.None
                -> {
                    setEditMode(true)
                }

                else -> {}
            }
        }
    }

    private fun checkFirstRun(){
        // Posting to the send button defers the check until the button is attached, so the tooltip
        // has an anchor.
        sendButton.post {
            tooltipHandler.removeCallbacksAndMessages(null) // Остановка предыдущего вызова
            if (get<DocsPreferenceTool>(DocsPreferenceTool::class.java).isFirstForm()) {
                // After 500 ms the first-form flag is cleared even when no activity was found, so
                // the tooltip is attempted at most once.
                tooltipHandler.postDelayed({
                    val activity: Activity? = view.getParentActivity()
                    activity?.let {
                        val overlayPopup = TooltipOverlayPopup()
                        val tooltipView = TooltipView(view.context, view.context.getString(R.string.forms_send_message), view.context.getString(R.string.form_send_title))
                        val params = TooltipOverlayParams(tooltipView, sendButton)
                        overlayPopup.show(params, it)
                    }
                    get<DocsPreferenceTool>(DocsPreferenceTool::class.java).setFirstForm(false)
                }, 500)
            }
        }
    }

}
