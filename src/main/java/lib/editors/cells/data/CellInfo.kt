/*
 * A Gson-mapped snapshot of a cell's content and formatting: text, alignment, font, fill, borders,
 * number format, hyperlink, protection, auto-filter and table state, and on-screen position.
 */
package lib.editors.cells.data

import com.google.gson.annotations.SerializedName
import lib.editors.base.data.Color
import lib.editors.base.data.Rect

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON stays null rather
 * than getting a default value.
 */
class CellInfo(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("horAlign")
    var horAlign: Int? = null,
    @SerializedName("vertAlign")
    var vertAlign: Int? = null,
    @SerializedName("flags")
    var flags: CellFlag? = null,
    @SerializedName("font")
    var font: Font? = null,
    @SerializedName("fill")
    var fill: Color? = null,
    @SerializedName("borders")
    var borders: CBorders? = null,
    @SerializedName("innerText")
    var innerText: String? = null,
    @SerializedName("numFormat")
    var numFormat: String? = null,
    @SerializedName("hyperlink")
    var hyperlink: Hyperlink? = null,
    @SerializedName("locked")
    var locked: Boolean? = null,
    @SerializedName("styleName")
    var styleName: String? = null,
    @SerializedName("numFormatType")
    var numFormatType: Int? = null,
    @SerializedName("angle")
    var angle: Double? = null,
    @SerializedName("autoFilter")
    var autoFilterInfo: AutoFilterInfo? = null,
    @SerializedName("formatTableInfo")
    var formatTableInfo: FormatTableInfo? = null,
    @SerializedName("position")
    var position: Rect? = null
)
