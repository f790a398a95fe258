package lib.editors.gbase.mvvm

import app.documents.shared.models.SharedUser
import lib.editors.gbase.mvp.models.OnlineUser
import com.bumptech.glide.load.model.GlideUrl

/**
 * avatarUrl is always null; any picture arrives only through glideUrl.
 */
internal fun OnlineUser.toSharedUser(glideUrl: GlideUrl? = null) =
    SharedUser(
        id = idOriginal.orEmpty(),
        displayName = userName.orEmpty(),
        avatarUrl = null,
        avatarGlideUrl = glideUrl
    )
