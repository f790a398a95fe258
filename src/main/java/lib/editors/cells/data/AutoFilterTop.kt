/*
 * Gson-mapped settings for a top filter: a filter value, a count, a percent flag and a direction
 * flag.
 */
package lib.editors.cells.data

import com.google.gson.annotations.SerializedName

class AutoFilterTop(
    @SerializedName("filterValue") var filterValue: Int? = null,
    @SerializedName("val") var value: Int? = null,
    @SerializedName("isPercent") var isPercent: Boolean? = null,
    @SerializedName("isTop") var isTop: Boolean? = null
) {
    companion object {
        /**
         * Two integer constants, 1 and 2, declared alongside the class.
         */
        const val FILTER_MAX = 1
        const val FILTER_MIN = 2
    }
}
