/*
 * A Gson-mapped auto-filter request carrying a style, a table name, table-format options and an
 * option type.
 */
package lib.editors.cells.data

import com.google.gson.annotations.SerializedName

class AutoFilter(
    @SerializedName("style")
    var style: String? = null,
    @SerializedName("tableName")
    var tableName: String? = null,
    @SerializedName("formatTableOption")
    var formatTableOption: AddFormatTableOption? = null,
    @SerializedName("optionType")
    var optionType: Int? = null
) {
    companion object {
        /**
         * The getter builds a new object on every read, so changing the result never affects later
         * reads.
         */
        val filterOff: AutoFilter
            get() {
                // Only style "FALSE" and optionType 1 are set, and the other two fields stay null.
                val data = AutoFilter()
                data.style = "FALSE"
                data.optionType = 1
                return data
            }
    }
}
