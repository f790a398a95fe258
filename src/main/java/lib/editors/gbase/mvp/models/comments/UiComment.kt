/*
 * Serializable adapter row for one comment, drawn with item_comment_layout; its replies are listed
 * as separate rows after it.
 */
package lib.editors.gbase.mvp.models.comments

import kotlinx.serialization.Serializable
import lib.editors.gbase.R
import lib.toolkit.base.ui.adapters.holder.ViewType

@Serializable
class UiComment : ViewType {
    override val viewType: Int
        get() = R.layout.item_comment_layout
    var id = ""
    var userName: String? = null
    var date: Long? = null
    var quoteText: String? = null
    var text: String? = null
    var solved: Boolean? = null
    /**
     * Starts as an empty array rather than null.
     */
    var replies: Array<UiReply>? = arrayOf()
}
