package app.editors.manager.ui.compose.share

/**
 * Being an object, every reference to it is one shared instance.
 */
internal object ShareSettingsPreviewActionLambda : () -> Unit {
    // No-op action callback for the share settings preview
    override fun invoke() {
    }
}
