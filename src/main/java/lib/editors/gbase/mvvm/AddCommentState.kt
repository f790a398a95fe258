package lib.editors.gbase.mvvm

import app.documents.shared.models.SharedUser
import com.bumptech.glide.load.model.GlideUrl
import lib.editors.gbase.models.types.asc_CCommentData

/** The comment being written, the mention suggestions and the range of the word they replace. */
data class AddCommentState(
    val comment: asc_CCommentData,
    val mentions: List<SharedUser> = emptyList(),
    val replacedWordRange: IntRange = IntRange.EMPTY,
    val avatarGlideUrl: GlideUrl? = null
)

sealed interface AddCommentEffect {
    data object Success : AddCommentEffect
    data object Error : AddCommentEffect
}
