/*
 * Gson-mapped font properties. Every field is nullable, so null marks a key missing from the JSON,
 * while an explicit false means the property is off.
 */
package lib.editors.cells.data

import com.google.gson.annotations.SerializedName
import lib.editors.base.data.Color

class Font(
    @SerializedName("name") var name: String? = null,
    @SerializedName("size") var size: Double? = null,
    @SerializedName("color") var color: Color? = null,
    @SerializedName("bold") var bold: Boolean? = null,
    @SerializedName("italic") var italic: Boolean? = null,
    @SerializedName("underline") var underline: Boolean? = null,
    @SerializedName("strikeout") var strikeout: Boolean? = null,
    @SerializedName("subscript") var subscript: Boolean? = null,
    @SerializedName("superscript") var superscript: Boolean? = null
)
