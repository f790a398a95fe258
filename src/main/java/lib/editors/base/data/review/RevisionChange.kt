/*
 * A kotlinx-serializable mutable holder of two nullable user strings, a Long date defaulting to 0,
 * two optional string arrays and three flags defaulting to false.
 */
package lib.editors.base.data.review

import kotlinx.serialization.Serializable

@Serializable
class RevisionChange {
    var userName: String? = null
    var userId: String? = null
    var date: Long = 0
    var commonChanges: Array<String>? = null
    var changes: Array<String>? = null
    var goto: Boolean = false
    var lock: Boolean = false
    var editable: Boolean = false
}
