package lib.editors.gdocs.mvvm.signature

import w1.w2_2

data class SignatureDrawState(
    val paths: List<w2_2> = emptyList(),
    val currentPath: w2_2? = null,
    val currentPathRef: Int = 1,
    val showPlaceholder: Boolean = true,
    val canSave: Boolean = paths.isNotEmpty()
)
