package app.editors.manager.viewModels.main

import app.documents.core.network.share.models.Share

/** Share settings of one item: the owner's share, external links, groups and users. */
data class ShareState(
    val share: Share = Share(),
    val externalLinks: List<Share> = emptyList(),
    val groups: List<Share> = emptyList(),
    val users: List<Share> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
