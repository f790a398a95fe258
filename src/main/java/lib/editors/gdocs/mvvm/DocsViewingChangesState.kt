/*
 * Either nothing to review, or the revision changes and whether go-to is offered.
 */
package lib.editors.gdocs.mvvm

import lib.editors.base.data.review.RevisionChange

sealed interface DocsViewingChangesState {
    data object Empty : DocsViewingChangesState
    data class ChangesList(val changes: List<RevisionChange>, val showGoTo: Boolean) : DocsViewingChangesState
}
