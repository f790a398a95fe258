/*
 * Turns each non-null update of online users into display lists with the current user first,
 * emitting them once without avatars and again for every avatar map that arrives. When a new user
 * list comes in, flatMapLatest drops the avatar work still running for the previous one.
 */
package lib.editors.gbase.mvvm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import lib.editors.gbase.rx.UsersSubject
import app.documents.sharing.MessengerClient

class UsersViewModel(
    currentUserId: String?,
    usersSubject: UsersSubject,
    messengerClient: MessengerClient
) : ViewModel() {

    /**
     * Sorting by a boolean puts false first, so the current user leads and the stable sort keeps
     * everyone else in order.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val users = usersSubject.subject
        .filterNotNull()
        // current user goes first
        .map { onlineUsers -> onlineUsers.sortedBy { it.idOriginal != currentUserId } }
        .flatMapLatest { list ->
            flow {
                // users without avatars first, then again once the avatars are known
                emit(list.map { it.toSharedUser() })
                // Users with a null idOriginal are not included in the avatar request.
                val avatarUrls = messengerClient.loadAvatarUrls(
                    list.mapNotNull { it.idOriginal }
                )
                // Each avatar map rebuilds the whole list, and users missing from the map get a
                // null GlideUrl.
                avatarUrls.collect { urls ->
                    emit(
                        list.map { user ->
                            user.toSharedUser(urls[user.idOriginal ?: ""])
                        }
                    )
                }
            }
        }

}
