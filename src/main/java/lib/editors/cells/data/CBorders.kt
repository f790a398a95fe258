/*
 * Borders of a cell or range: four outer sides, two diagonals and the inner vertical and
 * horizontal lines. A side missing from the JSON stays null.
 */
package lib.editors.cells.data

import com.google.gson.annotations.SerializedName

class CBorders(
    @SerializedName("left") var left: CBorder? = null,
    @SerializedName("right") var right: CBorder? = null,
    @SerializedName("top") var top: CBorder? = null,
    @SerializedName("bottom") var bottom: CBorder? = null,
    @SerializedName("diagDown") var diagDown: CBorder? = null,
    @SerializedName("diagUp") var diagUp: CBorder? = null,
    @SerializedName("innerV") var innerV: CBorder? = null,
    @SerializedName("innerH") var innerH: CBorder? = null
)
