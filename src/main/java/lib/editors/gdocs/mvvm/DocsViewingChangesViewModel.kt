/*
 * Exposes review changes decoded from the review subject's JSON text and forwards navigation,
 * accept and reject commands to the editor.
 */
package lib.editors.gdocs.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.Json
import lib.editors.base.cvalue.callJsSync
import lib.editors.base.data.review.RevisionChange
import lib.editors.gdocs.rx.ReviewSubject

class DocsViewingChangesViewModel(
    reviewSubject: ReviewSubject,
) : ViewModel() {
    /**
     * Collection starts eagerly at construction; a null payload or an empty list yields Empty, and
     * otherwise showGoTo comes from the first change.
     */
    val state = reviewSubject.subject
        .map { data ->
            if (data == null) return@map DocsViewingChangesState.Empty
            val changes = Json.decodeFromString<List<RevisionChange>>(data)
            if (changes.isEmpty()) return@map DocsViewingChangesState.Empty
            DocsViewingChangesState.ChangesList(changes = changes, showGoTo = changes[0].goto)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, DocsViewingChangesState.Empty)

    fun nextChange() {
        callJsSync("asc_GetNextRevisionsChange")
    }

    fun previousChange() {
        callJsSync("asc_GetPrevRevisionsChange")
    }

    /**
     * After rejecting, the editor moves on to the next change; acceptChange does the same after
     * accepting.
     */
    fun rejectChange() {
        callJsSync("asc_RejectChanges")
        nextChange()
    }

    fun acceptChange() {
        callJsSync("asc_AcceptChanges")
        nextChange()
    }
}
