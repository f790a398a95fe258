package lib.editors.gslides.ui.interfaces

/**
 * Presentation events the host screen reacts to, besides those of the base editor.
 */
interface EditorCallbacks {
    fun onEndPresentation()
    fun onThumbnailSize()
}
