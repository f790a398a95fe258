package lib.editors.gdocs.ui.fragments.docs.settings

/**
 * A no-op Boolean callback, shaped like the orientation and switch handlers.
 */
private val MainScreenPreviewCallback2 = { _: Boolean -> }
