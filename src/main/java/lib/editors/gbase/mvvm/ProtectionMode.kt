/*
 * Protection modes: document protection, read-only by default, or file encryption, unset password
 * by default.
 */
package lib.editors.gbase.mvvm

import lib.editors.gbase.rx.EditAccess

sealed interface ProtectionMode {
    class ProtectDocument(val editType: EditAccess = EditAccess.ReadOnly) : ProtectionMode
    class EncryptFile(val isPasswordSet: Boolean = false) : ProtectionMode
}
