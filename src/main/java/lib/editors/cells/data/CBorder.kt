/*
 * One border line, described by a style string and a color, both nullable.
 */
package lib.editors.cells.data

import com.google.gson.annotations.SerializedName
import lib.editors.base.data.Color

class CBorder(
    @SerializedName("style") val style: String?,
    @SerializedName("color") val color: Color?
)
