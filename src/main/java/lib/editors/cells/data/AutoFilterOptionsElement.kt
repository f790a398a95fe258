/*
 * One selectable value in a filter list, holding its raw value (JSON key "val"), its text and its
 * flags.
 */
package lib.editors.cells.data

import com.google.gson.annotations.SerializedName

class AutoFilterOptionsElement(
    @SerializedName("val") var value: String? = null,
    @SerializedName("text") var text: String? = null,
    @SerializedName("isVisible") var isVisible: Boolean? = null,
    @SerializedName("isDateFormat") var isDateFormat: Boolean? = null
)
