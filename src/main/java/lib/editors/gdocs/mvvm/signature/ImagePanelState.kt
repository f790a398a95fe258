package lib.editors.gdocs.mvvm.signature

/**
 * UI state для панелі зображення (очищення, видалення фону).
 */
data class ImagePanelState(
    val canClear: Boolean = false,
    val canRemoveBackground: Boolean = false
)
