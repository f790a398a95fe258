/*
 * Raises a merge question dialog whose confirm action runs onConfirm.
 */
package lib.editors.gcells.mvvm.base

import app.files.UiEvent

data class CellsTryMergeQuestionDialogState(val onConfirm: () -> Unit) : UiEvent {

    override fun toString() = "ShowTryMergeQuestionDialog(onConfirm=$onConfirm)"
}
