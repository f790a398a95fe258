/*
 * Border display state; both fields stay null until a border arrives.
 */
package lib.editors.gcells.mvvm

data class CellsBorderStyleState(
  val intColor: Int? = null,
  val size: String? = null
)
