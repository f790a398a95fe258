/*
 * Edit and remove arrays plus a view string, all empty by default; the generated equals compares
 * the arrays by reference.
 */
package lib.editors.gbase.mvp.models

data class CommentGroup(
    val edit: Array<String> = emptyArray(),
    val remove: Array<String> = emptyArray(),
    val view: String = ""
)
