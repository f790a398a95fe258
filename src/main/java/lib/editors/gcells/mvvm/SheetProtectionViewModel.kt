/*
 * Holds the editable sheet protection settings for one screen. Init seeds the state from the
 * flow's current value, turning each protection flag that equals true into a selected option.
 * setProtectionOption keeps the protection object and the option set in step, including the link
 * between locked and unlocked cell selection. saveSheetProtection checks the password pair, builds
 * the final protection, emits it to the shared flow and sends a UI event through the resource
 * loader.
 */
package lib.editors.gcells.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.files.ResourceLoader
import app.files.ResourcesProvider
import app.files.UiEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lib.editors.gcells.state.SheetProtectionFlow
import lib.editors.gcells.mvp.models.SheetProtectionOption

class SheetProtectionViewModel(
    private val sheetProtectionSubject: SheetProtectionFlow,
    resourcesProvider: ResourcesProvider
) : ViewModel() {

    /**
     * One loader instance serves events, sendEvent and sendMessage alike.
     */
    private val resourceLoader = ResourceLoader(resourcesProvider)

    /**
     * Only this class writes the backing flow; the UI reads it through the read-only state view.
     */
    private val _state = MutableStateFlow(SheetProtectionState())
    val state = _state.asStateFlow()

    /**
     * A custom getter, so every read asks the loader again rather than caching the first result.
     */
    val events get() = resourceLoader.getCurrentState()

    init {

        // With no current value, state keeps its defaults and no option is selected.
        sheetProtectionSubject.current?.let { current ->
            val selectedOptionsSet = buildSet {
                val protection = current.sheetProtection

                // Only a flag equal to true selects its option; false, or null if the field allows
                // it, leaves the option out.
                if (protection.selectLockedCells == true)
                    add(SheetProtectionOption.SELECT_LOCKED_CELLS)
                if (protection.selectUnlockedCells == true)
                    add(SheetProtectionOption.SELECT_UNLOCKED_CELLS)
                if (protection.formatCells == true)
                    add(SheetProtectionOption.FORMAT_CELLS)
                if (protection.formatColumns == true)
                    add(SheetProtectionOption.FORMAT_COLUMNS)
                if (protection.formatRows == true)
                    add(SheetProtectionOption.FORMAT_ROWS)
                if (protection.insertColumns == true)
                    add(SheetProtectionOption.INSERT_COLUMNS)
                if (protection.insertRows == true)
                    add(SheetProtectionOption.INSERT_ROWS)
                if (protection.insertHyperlinks == true)
                    add(SheetProtectionOption.INSERT_HYPERLINK)
                if (protection.deleteColumns == true)
                    add(SheetProtectionOption.DELETE_COLUMNS)
                if (protection.deleteRows == true)
                    add(SheetProtectionOption.DELETE_ROWS)
                if (protection.sort == true)
                    add(SheetProtectionOption.SORT)
                if (protection.autoFilter == true)
                    add(SheetProtectionOption.USE_AUTOFILTER)
                if (protection.pivotTables == true)
                    add(SheetProtectionOption.USE_PIVOT)
                if (protection.objects == true)
                    add(SheetProtectionOption.EDIT_OBJECTS)
                if (protection.scenarios == true)
                    add(SheetProtectionOption.EDIT_SCENARIOS)
            }

            // The raw protection is stored as well, so later copies keep any fields that have no
            // option above.
            _state.update {
                it.copy(
                    protection = current.sheetProtection,
                    protectedOptions = selectedOptionsSet
                )
            }
        }
    }

    suspend fun sendEvent(eventId: UiEvent) = resourceLoader.load(eventId)

    suspend fun sendMessage(messageId: Int) = resourceLoader.loadById(messageId)

    fun saveSheetProtection(password: String, verify: String) {
        // The match check runs only while the password switch is on.
        if (state.value.hasPassword && password != verify) {
            // Launched in viewModelScope so this non-suspending call returns at once; the early
            // return means nothing is emitted.
            viewModelScope.launch { sendEvent(PasswordsNotMatchEvent) }
            return
        }

        // The sheet flag turns the protection on. An empty password makes it password-less: the
        // password and algorithm name become null and isPassword and isNeedToCrypt false.
        val hasPassword = password.isNotEmpty()

        // Copying from the stored protection keeps every option flag set through
        // setProtectionOption; for example, password "abc" keeps the stored algorithm name and
        // sets isPassword true.
        val protection =
            state.value.protection.copy(
                sheet = true,
                password = if (hasPassword) password else null,
                isPassword = hasPassword,
                isNeedToCrypt = hasPassword,
                algorithmName = state.value.protection.algorithmName.takeIf { hasPassword }
            )

        // The protection goes to the flow before the success event is launched.
        sheetProtectionSubject.emitSync(protection)
        viewModelScope.launch { sendEvent(SavedSuccessfullyEvent) }
    }

    /**
     * Only flips the switch that gates the password match check in saveSheetProtection.
     */
    fun setHasPassword(hasPassword: Boolean) = _state.update { it.copy(hasPassword = hasPassword) }


    /**
     * Both the protection fields and protectedOptions are rebuilt from the same state snapshot and
     * written together, so they cannot drift apart.
     */
    fun setProtectionOption(protection: SheetProtectionOption, value: Boolean) {
        val options = state.value.protection

        // Selecting unlocked cells implies locked ones; clearing locked cells clears unlocked ones too
        val newProtection = when (protection.type) {
            // Example: unticking locked cells while unlocked is true leaves both false; ticking it
            // keeps unlocked as it was.
            SheetProtectionOption.SELECT_LOCKED_CELLS.type -> options.copy(
                selectLockedCells = value,
                selectUnlockedCells = if (value) options.selectUnlockedCells else false
            )
            // Ticking unlocked forces locked to true; unticking unlocked leaves locked unchanged.
            SheetProtectionOption.SELECT_UNLOCKED_CELLS.type -> options.copy(
                selectUnlockedCells = value,
                selectLockedCells = if (value) true else options.selectLockedCells
            )
            SheetProtectionOption.FORMAT_CELLS.type -> options.copy(formatCells = value)
            SheetProtectionOption.FORMAT_COLUMNS.type -> options.copy(formatColumns = value)
            SheetProtectionOption.FORMAT_ROWS.type -> options.copy(formatRows = value)
            SheetProtectionOption.INSERT_COLUMNS.type -> options.copy(insertColumns = value)
            SheetProtectionOption.INSERT_ROWS.type -> options.copy(insertRows = value)
            SheetProtectionOption.INSERT_HYPERLINK.type -> options.copy(insertHyperlinks = value)
            SheetProtectionOption.DELETE_COLUMNS.type -> options.copy(deleteColumns = value)
            SheetProtectionOption.DELETE_ROWS.type -> options.copy(deleteRows = value)
            SheetProtectionOption.SORT.type -> options.copy(sort = value)
            SheetProtectionOption.USE_AUTOFILTER.type -> options.copy(autoFilter = value)
            SheetProtectionOption.USE_PIVOT.type -> options.copy(pivotTables = value)
            SheetProtectionOption.EDIT_OBJECTS.type -> options.copy(objects = value)
            SheetProtectionOption.EDIT_SCENARIOS.type -> options.copy(scenarios = value)
            else -> options
        }

        // The option set mirrors the same coupling: from {SORT}, ticking SELECT_UNLOCKED_CELLS
        // gives {SORT, SELECT_UNLOCKED_CELLS, SELECT_LOCKED_CELLS}.
        val protectedOptions = state.value.protectedOptions

        // The two coupled cases must be tested before the plain add and remove branches, which
        // would otherwise catch them.
        val options_ = if (value && protection.type == SheetProtectionOption.SELECT_UNLOCKED_CELLS.type)
            (protectedOptions + protection + SheetProtectionOption.SELECT_LOCKED_CELLS)

        else if (!value && protection.type == SheetProtectionOption.SELECT_LOCKED_CELLS.type)
            (protectedOptions - protection - SheetProtectionOption.SELECT_UNLOCKED_CELLS)

        else if (value)
            protectedOptions + protection

        else
            (protectedOptions - protection)

        // A single update writes both fields, so observers never see one changed without the
        // other.
        _state.update {
            it.copy(
                protection = newProtection,
                protectedOptions = options_
            )
        }
    }
}
