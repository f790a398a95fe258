package lib.editors.cells.data

import com.google.gson.annotations.SerializedName

/**
 * Without a no-arg constructor Gson leaves any missing side null, so check each border before use.
 */
class CBorders(
    @SerializedName("left") var left: CBorder?,
    @SerializedName("right") var right: CBorder?,
    @SerializedName("top") var top: CBorder?,
    @SerializedName("bottom") var bottom: CBorder?,
    @SerializedName("diagDown") var diagDown: CBorder?,
    @SerializedName("diagUp") var diagUp: CBorder?,
    @SerializedName("innerV") var innerV: CBorder?,
    @SerializedName("innerH") var innerH: CBorder?
)
