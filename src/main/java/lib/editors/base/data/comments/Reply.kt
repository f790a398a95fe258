/*
 * Holds one reply as a kotlinx-serializable record; id defaults to empty and every other field to
 * null.
 */
package lib.editors.base.data.comments

import kotlinx.serialization.Serializable

@Serializable
data class Reply(
    var id: String = "",

    var userId: String? = null,
    var userName: String? = null,
    /**
     * [text] - Reply text
     */
    var text: String? = null,

    var date: Long? = null,
    var dummy: Boolean? = null,
    var parentId: String? = null
)
