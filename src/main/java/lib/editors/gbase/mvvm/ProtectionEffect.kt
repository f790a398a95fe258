/*
 * One-off protection outcomes: protected, verification failed, or encrypted with the password.
 */
package lib.editors.gbase.mvvm

sealed interface ProtectionEffect {
    data object SuccessProtect : ProtectionEffect
    data object VerifyError : ProtectionEffect
    data class SuccessEncrypt(val password: String) : ProtectionEffect
}
