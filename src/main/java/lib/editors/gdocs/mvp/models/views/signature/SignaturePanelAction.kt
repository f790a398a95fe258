package lib.editors.gdocs.mvp.models.views.signature

import androidx.compose.ui.graphics.Color

/**
 * Actions that can be performed on the signature panel.
 */
sealed interface SignaturePanelAction {
    /**
     * Sets color and size together; size is not range-checked here.
     */
    data class SetPenSettings(val color: Color, val size: Float) : SignaturePanelAction

    data object Undo : SignaturePanelAction

    data object Redo : SignaturePanelAction

    data object RemoveBackground : SignaturePanelAction

    data object Clear : SignaturePanelAction
}
