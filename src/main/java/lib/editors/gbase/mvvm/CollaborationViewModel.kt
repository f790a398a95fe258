/*
 * Publishes the collaboration panel state: the current user, the other online users with avatar
 * URLs, whether sharing is offered, and the file extension. The first state comes from editor
 * preferences and the document converter. The init block then collects the users subject in
 * viewModelScope. Each new online-user array cancels any avatar load still running for the
 * previous one. It is emitted once without avatars, then again for each avatar map the messenger
 * client returns. Every emission is split into the current user and everyone else.
 */
package lib.editors.gbase.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.load.model.GlideUrl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.mvp.models.DocumentInfo
import lib.editors.gbase.mvp.models.OnlineUser
import lib.editors.gbase.rx.UsersSubject
import app.ui.MemberData
import app.documents.sharing.MessengerClient

class CollaborationViewModel(
    documentConverter: DocumentConverter,
    editorsPreferenceTool: EditorsPreferenceTool,
    private val usersSubject: UsersSubject,
    private val messengerClient: MessengerClient
) : ViewModel() {

    private val documentInfo: DocumentInfo? = editorsPreferenceTool.documentInfo
    /**
     * Falls back to an empty string, so online users whose original id is null (also mapped to "")
     * would match it.
     */
    private val currentUserId: String = documentInfo?.editorConfig?.user?.id ?: ""
    private val currentUser: MemberData? = documentInfo?.editorConfig?.user?.let {
        MemberData(
            id = it.id ?: "",
            displayName = it.name ?: ""
        )
    }

    private val _state = MutableStateFlow(
        CollaborationState(
            currentUser = currentUser,
            shareVisible = documentConverter.fileId != null && documentInfo?.canShareable == true,
            extension = documentConverter.fileExt
        )
    )
    val state: StateFlow<CollaborationState> = _state.asStateFlow()

    init {
        subscribeOnOnlineUsers()
    }

    private fun subscribeOnOnlineUsers() {
        viewModelScope.launch {
            usersSubject.subject.filterNotNull()
                .flatMapLatest { onlineUsers ->
                    flow {
                        // Members are emitted first without avatars, then again once avatars are loaded
                        emit(onlineUsers.toMemberDataList(avatars = emptyMap()))

                        val userIds = onlineUsers.mapNotNull { it.idOriginal }

                        // When no user has an original id, no avatar load starts, so the
                        // avatar-less list stays the final value.
                        if (userIds.isNotEmpty()) {
                            messengerClient.loadAvatarUrls(userIds)
                                .collect { avatars ->
                                    emit(onlineUsers.toMemberDataList(avatars = avatars))
                                }
                        }
                    }
                }
                .collect { users ->
                    _state.update { state ->
                        val shareableUsers = users.filter { it.id != currentUserId }
                        // The current user taken from the online list wins (it may carry an
                        // avatar). The one built from the config is used only when that user is
                        // not online. onlineUsers never includes the current user.
                        state.copy(
                            currentUser = users.find { it.id == currentUserId } ?: currentUser,
                            onlineUsers = shareableUsers
                        )
                    }
                }
        }
    }

    /**
     * Missing ids become "", and users absent from the avatars map get a null avatar URL, so an
     * empty map yields a list with no avatars.
     */
    private fun Array<OnlineUser>.toMemberDataList(avatars: Map<String, GlideUrl?>): List<MemberData> {
        return mapTo(ArrayList(size)) { user ->
            val userId = user.idOriginal ?: ""
            MemberData(
                id = userId,
                displayName = user.userName ?: "",
                avatarGlideUrl = avatars[userId]
            )
        }
    }
}
