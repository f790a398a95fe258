/*
 * Recognition progress states; Error carries a string resource id that defaults to
 * recognize_error.
 */
package lib.editors.gbase.mvvm

import lib.editors.gbase.R

sealed class RecognizerState {
    object Recognizing : RecognizerState()
    object Recognized : RecognizerState()
    object Idle : RecognizerState()
    class Error(val message: Int = R.string.recognize_error) : RecognizerState()
}
