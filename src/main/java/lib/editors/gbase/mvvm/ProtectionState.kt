/*
 * Immutable protection settings: whether protection is on, and which protection mode applies.
 */
package lib.editors.gbase.mvvm

data class ProtectionState(
    val enabled: Boolean = false,
    val mode: ProtectionMode = ProtectionMode.ProtectDocument()
)
