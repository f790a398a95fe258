package lib.editors.gbase.mvvm

import app.documents.shared.models.SharedUser
import lib.editors.gbase.mvp.models.OnlineUser
import xa.h_2

/**
 * avatar is always null; any picture arrives only through glideUrl.
 */
internal fun OnlineUser.toSharedUser(glideUrl: h_2? = null) =
    SharedUser(
        id = idOriginal.orEmpty(),
        name = userName.orEmpty(),
        avatar = null,
        glideUrl = glideUrl
    )
