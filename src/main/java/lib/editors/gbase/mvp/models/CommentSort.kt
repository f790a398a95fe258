/*
 * Sets the key applyFilter sorts comments by: the time parsed as a number, or the user name.
 */
package lib.editors.gbase.mvp.models

enum class CommentSort { Date, Author }
