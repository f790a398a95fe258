/*
 * Holds whether AI is on, which defaults to off.
 */
package lib.editors.gbase.rx

data class AiState(
  val enabled: Boolean = false,
)
