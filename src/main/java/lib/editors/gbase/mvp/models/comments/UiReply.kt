/*
 * Serializable, mutable record of one comment reply that reports the reply item layout as its view
 * type.
 */
package lib.editors.gbase.mvp.models.comments

import lib.editors.gbase.R

@kotlinx.serialization.Serializable
data class UiReply(

    var id: String? = null,
    var userName: String? = null,
    var text: String? = null,
    var date: Long? = null,
    var parentId: String? = null

) : lib.toolkit.base.ui.adapters.holder.ViewType {

    /**
     * Every reply returns this one layout, whatever its field values.
     */
    override val viewType: Int get() = R.layout.item_comment_reply_layout

}
