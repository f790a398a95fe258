/*
 * Protection user actions: submit a password with its confirmation, toggle protection, choose edit
 * access, reset the password.
 */
package lib.editors.gbase.mvvm

import lib.editors.gbase.rx.EditAccess

sealed interface ProtectionEvent {
    class AcceptPassword(val password: String, val verify: String) : ProtectionEvent
    class SetProtectionEnabled(val enabled: Boolean) : ProtectionEvent
    class SetEditType(val type: EditAccess) : ProtectionEvent
    object ResetPassword : ProtectionEvent
}
