/*
 * Holds three Compose observable states: link text, display text and a display-changed flag,
 * starting as empty strings and false.
 */
package lib.editors.gbase.mvp.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class LinkTextFieldState {
    val link: MutableState<String> = mutableStateOf("")
    val display: MutableState<String> = mutableStateOf("")
    val isDisplayChanged: MutableState<Boolean> = mutableStateOf(false)
}
