package app.documents.core.model.cloud

data class CloudPortal(
    val url: String = "",
    val scheme: String = "https://",
    val version: PortalVersion = PortalVersion(),
    val provider: PortalProvider = PortalProvider.default,
    val settings: PortalSettings = PortalSettings(),
    val socialProviders: List<String> = emptyList()
)
