/*
 * Holds the protection dialog's state and turns UI events into either file-encryption password
 * changes or document-protection settings. The starting state depends on isEncrypt: encrypt mode
 * starts enabled and records whether the converter already holds a non-empty password, while
 * protect mode starts from protectionSubject's current access or None. obtainEvent sends each
 * event to one private handler. Lasting changes go through the StateFlow, while one-off results
 * such as success or a verify mismatch go through a SharedFlow that replays its latest value to
 * new collectors.
 */
package lib.editors.gbase.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import lib.editors.base.cvalue.callJs
import lib.editors.base.cvalue.callJsSync
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.models.enums.c_oAscEDocProtect
import lib.editors.gbase.models.types.CDocProtect
import lib.editors.gbase.rx.EditAccess
import lib.editors.gbase.rx.ProtectionSubject

class ProtectionViewModel(
    private val documentConverter: DocumentConverter,
    private val protectionSubject: ProtectionSubject,
    private val isEncrypt: Boolean
) : ViewModel(), KoinComponent {

    /**
     * getInitState runs here during construction, so it reads the constructor values directly.
     */
    private val _protectionState = MutableStateFlow(getInitState())
    val protectionState = _protectionState.asStateFlow()

    /**
     * The replay of one means an effect emitted before the screen starts collecting is still
     * delivered once collection begins.
     */
    private val _protectionEffect = MutableSharedFlow<ProtectionEffect>(1)
    val protectionEffect = _protectionEffect.asSharedFlow()

    fun obtainEvent(event: ProtectionEvent) {
        when (event) {
            is ProtectionEvent.SetEditType -> setEditType(event.type)
            is ProtectionEvent.AcceptPassword -> acceptPassword(event.password, event.verify)
            is ProtectionEvent.SetProtectionEnabled -> setProtectionEnabled(event.enabled)
            ProtectionEvent.ResetPassword -> resetPassword()
        }
    }

    private fun acceptPassword(password: String, verify: String) {
        // The mode is read once, so the branch taken and the editType used inside it both come
        // from that single snapshot.
        when (val mode = protectionState.value.mode) {
            is ProtectionMode.EncryptFile -> {
                viewModelScope.launch {
                    // On a mismatch the stored password is left untouched and only VerifyError is
                    // emitted.
                    if (password == verify) {
                        setPassword(password)
                        _protectionEffect.emit(ProtectionEffect.SuccessEncrypt(password))
                    } else {
                        _protectionEffect.emit(ProtectionEffect.VerifyError)
                    }
                }
            }

            is ProtectionMode.ProtectDocument -> {
                viewModelScope.launch {
                    // The verify match is checked only while protection is enabled. With enabled
                    // false, password "a" and verify "b", protection is still applied.
                    if (protectionState.value.enabled && password != verify) {
                        _protectionEffect.emit(ProtectionEffect.VerifyError)
                    } else {
                        protectionSubject.emit(mode.editType)
                        // Finds the enum entry whose value equals the edit type's type. If no
                        // entry matches, it falls back to None.
                        val protect = c_oAscEDocProtect.entries.find { it.value == mode.editType.type }
                            ?: c_oAscEDocProtect.None
                        callJsSync("asc_setDocumentProtection", CDocProtect(protect, password))
                        _protectionEffect.emit(ProtectionEffect.SuccessProtect)
                    }
                }
            }
        }
    }

    private fun getInitState(): ProtectionState {
        return if (isEncrypt) {
            ProtectionState(
                enabled = true,
                mode = ProtectionMode.EncryptFile(documentConverter.password.isNullOrEmpty().not())
            )
        } else {
            ProtectionState(
                mode = ProtectionMode.ProtectDocument(protectionSubject.current ?: EditAccess.None)
            )
        }
    }

    private fun resetPassword() {
        // The password is cleared at once on the caller's thread; only the effect emission waits
        // for the coroutine.
        setPassword("")
        viewModelScope.launch {
            _protectionEffect.emit(ProtectionEffect.SuccessEncrypt(""))
        }
    }

    /**
     * Choosing an edit type always switches the mode to ProtectDocument, even from EncryptFile,
     * and keeps the enabled flag as it was.
     */
    private fun setEditType(type: EditAccess) {
        _protectionState.update { it.copy(mode = ProtectionMode.ProtectDocument(type)) }
    }

    private fun setPassword(password: String) {
        // Inside with, setPassword resolves to the converter's own setter rather than this
        // function, so the calls below do not recurse.
        with(documentConverter) {
            setSetPassword(true)
            // An empty password takes the reset path; any other value is sent through
            // asc_setCurrentPassword. Either way, the converter then stores the given string and
            // the document is marked modified.
            if (password.isEmpty()) {
                setPassword(null)
                callJs("asc_resetPassword")
            } else {
                callJs("asc_setCurrentPassword", password)
            }
            setPassword(password)
            setModified(true)
        }
    }


    /**
     * This flag decides whether acceptPassword checks that the password and its verify entry match
     * in protect mode.
     */
    private fun setProtectionEnabled(enabled: Boolean) {
        _protectionState.update { it.copy(enabled = enabled) }
    }

}
