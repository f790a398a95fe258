/*
 * The sealed hierarchy is serialized with a type field that carries each object's serial name, by
 * default its qualified class name. Renaming or moving a subclass therefore makes stored portal
 * rows fail to decode.
 */
package app.documents.core.model.cloud

import kotlinx.serialization.Serializable

/** Kind of server behind a portal; stored by name in the portal table. */
@Serializable
sealed class PortalProvider {

    @Serializable
    sealed class Cloud : PortalProvider() {
        @Serializable
        data object Workspace : Cloud()

        @Serializable
        data object DocSpace : Cloud()
    }

    @Serializable
    data object Webdav : PortalProvider()

    @Serializable
    data object Dropbox : PortalProvider()

    @Serializable
    data object GoogleDrive : PortalProvider()

    @Serializable
    data object OneDrive : PortalProvider()

    companion object {
        val default: PortalProvider = Cloud.Workspace
    }
}
