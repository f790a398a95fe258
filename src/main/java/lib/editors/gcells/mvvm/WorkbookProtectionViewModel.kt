/*
 * Saves workbook protection from a password and its confirmation, and reports the outcome as UI
 * events through a ResourceLoader. saveWorkbookProtection compares the two entries first. A
 * mismatch only sends PasswordsNotMatchEvent and leaves the protection unchanged. Otherwise it
 * copies the current protection, sets the password and locks, emits the result, and then sends
 * SavedSuccessfullyEvent. getEvents gives observers the loader's current state.
 */
package lib.editors.gcells.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.files.ResourceLoader
import app.files.ResourcesProvider
import app.files.UiEvent
import kotlinx.coroutines.launch
import lib.editors.gbase.models.types.CWorkbookProtection
import lib.editors.gcells.state.WorkbookProtectionSubject

class WorkbookProtectionViewModel(
    private val workbookProtectionSubject: WorkbookProtectionSubject,
    resourcesProvider: ResourcesProvider
) : ViewModel() {
  private val resourceLoader = ResourceLoader(resourcesProvider)
  fun getEvents() = resourceLoader.getCurrentState()

  fun saveWorkbookProtection(password: String, verify: String) {
    if (password != verify) {
      viewModelScope.launch { sendEvent(PasswordsNotMatchEvent) }
      return
    }
    // When the subject holds no value, a default CWorkbookProtection is used as the base.
    val currentProtection = workbookProtectionSubject.current?.workbookProtection ?: CWorkbookProtection()
    // An empty password removes the protection
    val newProtection = currentProtection.copy(
      workbookPassword = password.takeIf { it.isNotEmpty() },
      lockStructure = password.isNotEmpty(),
      lockWindows = password.isNotEmpty(),
      workbookAlgorithmName = if (password.isNotEmpty()) currentProtection.workbookAlgorithmName else null
    )
    // The new value is emitted before the success event coroutine is launched.
    workbookProtectionSubject.emitSync(newProtection)
    viewModelScope.launch { sendEvent(SavedSuccessfullyEvent) }
  }

  suspend fun sendEvent(event: UiEvent) {
    resourceLoader.load(event)
  }

  suspend fun sendMessage(id: Int) {
    resourceLoader.loadById(id)
  }
}
