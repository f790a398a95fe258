/*
 * Holds nullable permission flags and derives exclusive access modes from them, treating null as
 * not granted because every check compares with true. Edit outranks review, which outranks
 * comment.
 */
package lib.editors.gbase.mvp.models

data class Permissions(
        val changeHistory: Boolean? = null,
        val comment: Boolean? = null,
        val download: Boolean? = null,
        val edit: Boolean? = null,
        val fillForms: Boolean? = null,
        val print: Boolean? = null,
        val modifyFilter: Boolean? = null,
        val rename: Boolean? = null,
        val review: Boolean? = null,
        val copy: Boolean? = null,
        val chat: Boolean? = null,
        val commentGroups: CommentGroup? = null,
        val deleteCommentAuthorOnly: Boolean? = null,
        val editCommentAuthorOnly: Boolean? = null,
        val modifyContentControl: Boolean? = null,
        val protect: Boolean? = null,
        val reviewGroups: Array<String>? = null,
        val userInfoGroups: Array<String>? = null) {

    val isEdit: Boolean
        get() = edit == true

    /**
     * Needs review and comment both true with edit not true; for example edit=null, review=true,
     * comment=true gives isReview true and isComment false.
     */
    val isReview: Boolean
        get() = !isEdit && review == true && comment == true

    val isComment: Boolean
        get() = !isEdit && !isReview && comment == true

    /**
     * Same rule as isSlidesEdit: edit and comment must both be true.
     */
    val isCellsEdit: Boolean
        get() = edit == true && comment == true

    val isSlidesEdit: Boolean
        get() = edit == true && comment == true
}
