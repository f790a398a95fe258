/*
 * Selects which comments applyFilter keeps: all of them, only unresolved ones, or only resolved
 * ones.
 */
package lib.editors.gbase.mvp.models

enum class CommentFilter { All, Open, Resolved }
