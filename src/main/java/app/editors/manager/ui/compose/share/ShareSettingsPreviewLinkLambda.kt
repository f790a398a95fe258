package app.editors.manager.ui.compose.share

import app.documents.core.network.share.models.ExternalLink

/**
 * Singleton function object, so every caller receives one identical instance.
 */
internal object ShareSettingsPreviewLinkLambda : (ExternalLink) -> Unit {
    // No-op link callback for the share settings preview
    override fun invoke(it: ExternalLink) {
    }
}
