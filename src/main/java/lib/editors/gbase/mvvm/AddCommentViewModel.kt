/*
 * Backs a screen that writes a new comment, edits an existing one or posts a reply, and exposes
 * the draft, the mention suggestions and the author's avatar through one state flow. When built,
 * it starts the mention lookup and the avatar fetch. The view calls checkMentions while the user
 * types: each query goes through mentionsFlow, is filtered against the file's shared users, and
 * lands in state together with the range of the word to replace. accept sends the result to
 * CommentsSubject and reports Success or Error through the effect flow.
 */
package lib.editors.gbase.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.documents.shared.models.SharedUser
import app.documents.sharing.MessengerClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.managers.utils.CommentsUtils
import lib.editors.gbase.models.types.asc_CCommentData
import lib.editors.gbase.mvp.models.DocumentInfo
import lib.editors.gbase.rx.CommentsSubject
import users.UserUtils

class AddCommentViewModel(
    preferenceTool: EditorsPreferenceTool,
    private val comment: asc_CCommentData?,
    private val commentsSubject: CommentsSubject
) : ViewModel(), KoinComponent {

    companion object {
        val mentionPrefixes = arrayOf('+', '@')
    }

    private val messengerClient: MessengerClient by inject()

    /**
     * Declared before _state so that the lazy delegate already exists when getNewComment reads it
     * while _state is built.
     */
    private val documentInfo: DocumentInfo? by lazy {
        preferenceTool.documentInfo
    }

    /**
     * A comment passed in means editing; accept checks this only after the reply case.
     */
    private val isEdit = comment != null

    private val _state = MutableStateFlow(
        AddCommentState(
            comment = this.comment ?: getNewComment(),
        )
    )
    val state = _state.asStateFlow()

    /**
     * replay = 1 keeps the last result so a collector that subscribes late still receives it.
     */
    private val _effect = MutableSharedFlow<AddCommentEffect>(replay = 1)
    val effect = _effect.asSharedFlow()
    /**
     * One replayed slot with DROP_OLDEST means tryEmit never fails; a newer query replaces an
     * older one that is still waiting.
     */
    private val mentionsFlow = MutableSharedFlow<String?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        subscribeOnMentions()
        fetchUserAvatarUrl()
    }

    private fun addComment(comment: asc_CCommentData) {
        commentsSubject.addComment(comment)
        // Only new top-level comments send mention notifications here; addReply sends none.
        sendMentionNotifications(comment.text)
    }

    private fun addReply(parentCommentId: String, reply: asc_CCommentData) {
        commentsSubject.addReply(parentCommentId, reply)
    }

    private fun fetchUserAvatarUrl() {
        viewModelScope.launch {
            // Picks the shared user whose id matches the editor's current user; if there is no
            // match, the avatar is set to null.
            messengerClient
                .getSharedUsers(documentInfo?.fileId.orEmpty())
                .collect { users ->
                    val avatarUrl = users
                        .firstOrNull { it.id == documentInfo?.editorConfig?.user?.id }
                        ?.avatarGlideUrl

                    _state.update {
                        it.copy(
                            avatarGlideUrl = avatarUrl
                        )
                    }
                }
        }
    }

    private fun getNewComment(): asc_CCommentData {
        return asc_CCommentData(
            time = System.currentTimeMillis().toString(),
            userId = documentInfo?.editorConfig?.user?.id,
            userName = documentInfo?.editorConfig?.user?.name ?: UserUtils.getDefaultUserName()
        )
    }

    private fun sendMentionNotifications(comment: String?, oldComment: String? = null) {
        // If no e-mails are picked, no share request is sent.
        val emails = CommentsUtils.pickEmails(comment.orEmpty(), oldComment.orEmpty())
        if (emails.isEmpty()) {
            return
        }

        messengerClient.sendShareRequest(
            fileId = documentInfo?.fileId.orEmpty(),
            emails = emails,
            message = comment.orEmpty()
        )
    }

    private fun subscribeOnMentions() {
        viewModelScope.launch {
            // Repeated queries are dropped, then a query must stay unchanged for 500 ms. The
            // prefix is cut off, so "@ann" searches "ann". flatMapLatest cancels an older lookup
            // when a newer query arrives. A null query clears the list, and the current user is
            // always left out.
            mentionsFlow
                .distinctUntilChanged()
                .debounce(500.toDuration(DurationUnit.MILLISECONDS))
                // drop the mention prefix character
                .map { it?.removeRange(0, 1) }
                .flatMapLatest {
                    when (it) {
                        null -> flowOf(emptyList<SharedUser>())
                        else -> {
                            messengerClient
                                .getSharedUsers(documentInfo?.fileId.orEmpty())
                                .map { list ->
                                    list.filter { user ->
                                        user.filterByNameOrEmail(it) && user.id != documentInfo?.editorConfig?.user?.id
                                    }
                                }
                        }
                    }
                }
                .flowOn(Dispatchers.Default)
                .collect(::updateMentionList)
        }
    }

    private fun updateComment(comment: asc_CCommentData) {
        commentsSubject.editComment(comment)
        // Passes the text from before the edit so pickEmails can compare it with the new text.
        sendMentionNotifications(comment.text, this.comment?.text)
    }

    private fun updateMentionList(mentions: List<SharedUser>) {
        _state.update {
            it.copy(
                mentions = mentions
            )
        }
    }

    /**
     * A parent id takes priority, so a reply is added even while editing. Any exception from
     * CommentsSubject or the notification becomes an Error effect.
     */
    fun accept(comment: asc_CCommentData, parentCommentId: String?) {
        try {
            when {
                parentCommentId != null -> addReply(parentCommentId, comment)
                isEdit -> updateComment(comment)
                else -> addComment(comment)
            }
            _effect.tryEmit(AddCommentEffect.Success)
        } catch (e: Exception) {
            _effect.tryEmit(AddCommentEffect.Error)
        }
    }

    fun checkMentions(filterValue: String, range: IntRange) {
        // Only a non-empty word that starts with '+' or '@' counts: "@bo" becomes the query, while
        // "bo" or an empty range clears the suggestions.
        val keyword = filterValue.takeIf { it.isNotEmpty() && mentionPrefixes.contains(it.first()) }
        if (keyword == null || range.isEmpty()) {
            mentionsFlow.tryEmit(null)
        } else {
            // Stores the range so the view knows which typed word a chosen mention should replace.
            if (mentionsFlow.tryEmit(keyword)) {
                _state.update {
                    it.copy(
                        replacedWordRange = range
                    )
                }
            }
        }
    }
}
