package lib.editors.gdocs.mvvm.signature

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lib.editors.gbase.managers.tools.FontPathResolver
import lib.editors.gbase.mvp.models.Font
import lib.editors.gbase.mvvm.FontViewModel
import lib.editors.gbase.rx.SystemFontsSubject
import lib.editors.gdocs.mvp.models.views.signature.SignatureCoordinator
import lib.editors.gdocs.mvp.models.views.signature.SignaturePanelAction
import lib.editors.gdocs.mvp.models.views.signature.SignaturePanelActionHandler

/**
 * MVVM ViewModel for Font signature tab
 *
 * Responsibilities:
 * - Manage font-signature-specific UI state (text and font)
 * - Expose panel action state (enabled/disabled) for the panel
 * - Handle clear operation
 * - Submit generated signature to coordinator
 */
class SignatureFontViewModel(
    private val coordinator: SignatureCoordinator,
    systemFontsSubject: SystemFontsSubject,
    fontResolver: FontPathResolver,
) : FontViewModel(systemFontsSubject, fontResolver), SignaturePanelActionHandler<Boolean> {

    private val _state = MutableStateFlow(SignatureFontState())
    val state: StateFlow<SignatureFontState> = _state.asStateFlow()

    /**
     * Panel enabled state — derived from whether text is entered.
     * Clear is enabled when text is non-empty.
     */
    override val panelState: StateFlow<Boolean> = _state
        .map { state -> state.currentText.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Forward tab events from coordinator for UI navigation */
    val events = coordinator.tabEvents

    /**
     * Updates the current text and toggles the save button when the text
     * becomes empty or gets its first character.
     */
    fun setCurrentText(text: String) {
        val wasEmpty = _state.value.currentText.isEmpty()
        // Updating the state also re-derives panelState, so Clear becomes enabled exactly when the
        // text is non-empty.
        _state.update { state ->
            state.copy(currentText = text)
        }
        // Only the empty case and the change from empty to non-empty call the coordinator, so
        // typing further characters leaves the save button as last set instead of re-sending
        // "enabled" on every keystroke.
        viewModelScope.launch {
            when {
                text.isEmpty() -> coordinator.enableSaveButton(false)
                wasEmpty -> coordinator.enableSaveButton(true)
            }
        }
    }

    /**
     * Updates the current font.
     */
    fun setCurrentFont(font: Font?) {
        _state.update { state ->
            state.copy(currentFont = font)
        }
    }

    /**
     * Handles panel actions.
     */
    override fun handleAction(action: SignaturePanelAction) {
        // Actions other than Clear are ignored by this tab.
        if (action == SignaturePanelAction.Clear) {
            clear()
        }
    }

    /**
     * Clears the text and font in the local state and disables the save button.
     */
    fun clear() {
        // Emptying the text already disables save through setCurrentText; the launch below
        // disables it again after the font is reset.
        setCurrentText("")
        setCurrentFont(null)
        viewModelScope.launch {
            coordinator.enableSaveButton(false)
        }
    }

    /**
     * Submits a generated bitmap to the coordinator.
     */
    fun submitBitmap(bitmap: Bitmap) {
        // Runs in viewModelScope, so the submit is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            coordinator.submitBitmap(bitmap, null)
        }
    }
}
