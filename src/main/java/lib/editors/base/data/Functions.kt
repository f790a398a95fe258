/*
 * Names of editor API functions, kept as compile-time string constants so callers refer to them by
 * symbol instead of repeating the raw strings.
 */
package lib.editors.base.data

object Functions {

    const val ASC_BEGIN_REVIEW = "asc_BeginViewModeInReview"
    const val ASC_END_REVIEW = "asc_EndViewModeInReview"
    const val ASC_SET_TRACK_REVISION = "asc_SetTrackRevisions"
    const val ASC_CHANGE_COMMENT = "asc_changeComment"
    /**
     * Change handling: accepting or rejecting one change or all changes, and stepping to the
     * previous or next revision change.
     */
    const val ASC_ACCEPT_CHANGES = "asc_AcceptChanges"
    const val ASC_GET_PREV_REVISION_CHANGE = "asc_GetPrevRevisionsChange"
    const val ASC_GET_NEXT_REVISION_CHANGE = "asc_GetNextRevisionsChange"
    const val ASC_REJECT_CHANGES = "asc_RejectChanges"
    const val ASC_ACCEPT_ALL_CHANGES = "asc_AcceptAllChanges"
    const val ASC_REJECT_ALL_CHANGES = "asc_RejectAllChanges"
    const val ASC_REMOVE_COMMENT = "asc_removeComment"
    const val ASC_MOVE_TO_FILLING_FORM = "asc_MoveToFillingForm"

    /**
     * Fill-handle functions, grouped apart from the review and comment names above.
     */
    const val ASC_CAN_AUTO_FILL= "asc_canFillHandle"
    const val ASC_AUTO_FILL_DONE = "asc_fillHandleDone"
}
