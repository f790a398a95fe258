/*
 * Holds AI state seeded as off; stop turns it off and returns true only when it was on.
 */
package lib.editors.gbase.rx

class AiSubject : BaseFlowSubject<AiState>() {

  init {
    emit(value = AiState(enabled = false))
  }

  fun stop(): Boolean {
    val enabled: Boolean = current?.enabled ?: false
    if (enabled) {
      update { current ->
        current.copy(enabled = false)
      }
      return true
    }
    return false
  }
}
