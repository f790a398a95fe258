/*
 * Form side-effect states: none, an error with a message, or loading.
 */
package lib.editors.gdocs.mvvm

sealed class FormsEffect {
    object None : FormsEffect()
    class Error(val message: String) : FormsEffect()
    object Loading : FormsEffect()
}
