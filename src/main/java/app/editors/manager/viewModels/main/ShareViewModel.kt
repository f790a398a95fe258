/*
 * Holds one item's share state. It loads the shares once on creation, and after each access change
 * it replaces the whole state with the list the server returns, split into owner, links, groups
 * and users.
 */
package app.editors.manager.viewModels.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.documents.core.model.cloud.Access
import app.documents.core.network.PortalApi
import app.documents.core.network.share.ShareService
import app.documents.core.network.share.models.Share
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ShareViewModel(private val itemId: String, private val service: ShareService) : ViewModel() {

    /**
     * Starts as loading so the screen shows a spinner before the first reply arrives.
     */
    private val _state = MutableStateFlow(ShareState(isLoading = true))
    val state: StateFlow<ShareState> = _state.asStateFlow()

    init {
        request { service.getShares(itemId) }
    }

    fun setAccess(share: Share, access: Access) {
        request { service.setAccess(itemId, share.sharedTo.id, access.code) }
    }

    /**
     * Marks loading and clears the old error before launching. On success the new state's defaults
     * clear both flags. On failure the current lists stay and the error holds the message, or the
     * exception's text when it has no message.
     */
    private fun request(block: suspend () -> List<Share>) {
        _state.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            runCatching { block() }
                .onSuccess { shares -> _state.value = shares.toState() }
                .onFailure { error -> _state.update { it.copy(isLoading = false, error = error.message ?: error.toString()) } }
        }
    }

    /**
     * Users exclude the owner, links and groups; when no share is the owner, the owner field holds
     * a default Share with an empty id.
     */
    private fun List<Share>.toState() = ShareState(
        share = firstOrNull { it.isOwner } ?: Share(),
        externalLinks = filter { it.isLink },
        groups = filter { it.isGroup },
        users = filter { !it.isOwner && !it.isLink && !it.isGroup }
    )

    companion object {
        fun factory(itemId: String): ViewModelProvider.Factory = viewModelFactory {
            // checkNotNull throws IllegalStateException when the creation extras carry no
            // Application.
            initializer { ShareViewModel(itemId, ShareService(PortalApi.from(checkNotNull(this[APPLICATION_KEY])))) }
        }
    }
}
