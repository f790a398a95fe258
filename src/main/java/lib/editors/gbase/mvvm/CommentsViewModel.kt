/*
 * Exposes an editor's comments to the UI as one state flow. Comments from the comments subject are
 * deduplicated by id and combined with the view mode, the id of the shown comment, the file's
 * shared users and the filter state into a CommentsState. Menu actions change the filter and sort
 * in place or resolve every comment through a JS call. Stepping between comments, deleting,
 * resolving and selecting all go back through the comments subject. Each derived flow keeps its
 * upstream alive for five seconds after its last collector leaves.
 */
package lib.editors.gbase.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.documents.shared.models.SharedUser
import app.documents.sharing.MessengerClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import lib.editors.base.cvalue.callJs
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.models.types.asc_CCommentData
import lib.editors.gbase.mvp.models.CommentFilter
import lib.editors.gbase.mvp.models.CommentFilterState
import lib.editors.gbase.mvp.models.CommentSort
import lib.editors.gbase.mvp.models.applyFilter
import lib.editors.gbase.rx.CommentsSubject
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.views.compose.CommentPopupMenuItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds the comments state of the editor, optionally limited to the comments of one sheet.
 */
class CommentsViewModel(
    viewModeSubject: ViewModeSubject,
    private val commentsSubject: CommentsSubject,
    private val commentId: String? = null,
    /**
     * Sheet of the screen; asc_CCommentData carries no sheet, so comments are not filtered by it.
     */
    val sheetId: String? = null,
) : ViewModel(), KoinComponent {

    private val messengerClient: MessengerClient by inject()

    private val documentConverter: DocumentConverter by inject()

    /**
     * Read once, when getSharedUsers is called while the state flow is built. A null file id from
     * the converter becomes an empty string.
     */
    private val fileId: String get() = documentConverter.fileId.orEmpty()

    /**
     * distinctBy keeps the first comment seen for each id, so repeats from the subject show up
     * once. A null list stays null.
     */
    private val comments: StateFlow<List<asc_CCommentData>?> = commentsSubject.subject
        .map { rawComments -> rawComments?.distinctBy { it.id } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    private val _filterState = MutableStateFlow(CommentFilterState())
    private val filterState: StateFlow<CommentFilterState> = _filterState.asStateFlow()

    /**
     * combine emits only after every input has emitted. The onStart placeholders let a state
     * appear before the view mode, shown comment or users arrive.
     */
    private val state: StateFlow<CommentsState> = combine(
        comments,
        viewModeSubject.subject.onStart { emit(null) },
        commentsSubject.showCommentFlow.onStart { emit(null) },
        messengerClient.getSharedUsers(fileId).onStart { emit(emptyList()) },
        filterState
    ) { rawComments, viewMode, showedCommentId, users: List<SharedUser>, filter ->
        val filteredComments = rawComments?.applyFilter(filter) ?: emptyList()
        // Until a view mode arrives, comments are treated as not editable.
        val isEditMode = viewMode?.isEditable() == true
        val avatarUrls = users.associate { user -> user.id to user.avatarGlideUrl }
        // The index points into the deduplicated but unfiltered list, the same list that
        // onPreviousComment and onNextComment step through.
        val currentCommentIndex = getCurrentCommentIndex(comments = rawComments, showCommentId = showedCommentId)
        CommentsState(
            comments = filteredComments,
            canEdit = isEditMode,
            avatarUrls = avatarUrls,
            currentCommentIndex = currentCommentIndex
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        CommentsState(comments = emptyList(), canEdit = false)
    )

    /**
     * A lookup happens only when a commentId was given. For example, a shown id "b" in [a, b, c]
     * gives 1. A missing id, or no commentId, keeps the index from the last state.
     */
    private fun getCurrentCommentIndex(comments: List<asc_CCommentData>?, showCommentId: String?): Int? {
        if (commentId != null) {
            comments?.let {
                val index = it.indexOfFirst { comment -> comment.id == showCommentId }
                if (index >= 0) return index
            }
        }
        return state.value.currentCommentIndex
    }

    fun onPreviousComment() {
        // Does nothing without a current index or at index 0. At index 2 it selects the comment at
        // index 1.
        with(state.value.currentCommentIndex ?: return) {
            comments.value?.takeIf { this > 0 }?.let { selectComment(it[this - 1].id) }
        }
    }

    fun onNextComment() {
        // Does nothing at the last index, so navigation never wraps around.
        with(state.value.currentCommentIndex ?: return) {
            comments.value?.takeIf { this < it.lastIndex }?.let { selectComment(it[this + 1].id) }
        }
    }

    fun getFilterState() = filterState

    fun getState() = state

    fun onTopbarMenuItemClick(item: CommentPopupMenuItem) {
        when (item) {
            is CommentPopupMenuItem.Filter.All -> _filterState.update { it.copy(filter = CommentFilter.All) }
            is CommentPopupMenuItem.Filter.Open -> _filterState.update { it.copy(filter = CommentFilter.Open) }
            is CommentPopupMenuItem.Filter.Resolved -> _filterState.update { it.copy(filter = CommentFilter.Resolved) }
            is CommentPopupMenuItem.Sort.Author -> _filterState.update {
                // Picking the active sort again flips its direction. Picking another sort switches
                // to it and keeps the current ascending flag.
                if (it.sort == CommentSort.Author) it.copy(ascending = !it.ascending) else it.copy(sort = CommentSort.Author)
            }

            is CommentPopupMenuItem.Sort.Date -> _filterState.update {
                if (it.sort == CommentSort.Date) it.copy(ascending = !it.ascending) else it.copy(sort = CommentSort.Date)
            }

            is CommentPopupMenuItem.ResolveAllComments -> resolveAllComments()
            else -> Unit
        }
    }

    /**
     * Passes false as the single argument to the JS method.
     */
    private fun resolveAllComments() = callJs("asc_ResolveAllComments", false)

    fun delete(comment: asc_CCommentData) = commentsSubject.deleteComment(comment)

    fun resolve(comment: asc_CCommentData) = commentsSubject.resolveComment(comment)

    fun selectComment(id: String?) = commentsSubject.selectComment(id)

}
