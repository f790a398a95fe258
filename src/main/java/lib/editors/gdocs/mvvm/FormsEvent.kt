/*
 * Sealed set of form-editing events keyed by field id (values, checkbox, date and image changes),
 * plus argument-free Clear, Close and ResetEffect objects.
 */
package lib.editors.gdocs.mvvm

import android.net.Uri

sealed class FormsEvent {

    class SetValue(val value: String, val id: String) : FormsEvent()

    class SetCustomValue(val value: String, val id: String) : FormsEvent()

    class CheckBox(
        val id: String,
        val isChecked: Boolean
    ) : FormsEvent()

    class Date(
        val time: String,
        val id: String
    ) : FormsEvent()

    /**
     * Both image sources default to null, so a caller may give only a local Uri or only a URL.
     */
    class Image(
        val id: String,
        val imageUri: Uri? = null,
        val imageUrl: String? = null
    ) : FormsEvent()

    class ClearImage(val id: String) : FormsEvent()

    object Clear : FormsEvent()

    object Close : FormsEvent()

    object ResetEffect : FormsEvent()
}
