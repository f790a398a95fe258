/*
 * Read-only auto-filter state. Note that isAutoFilter maps the JSON key "isApplyAutoFilter", and
 * isApplyAutoFilter maps "isAddTable".
 */
package lib.editors.cells.data

import com.google.gson.annotations.SerializedName

class AutoFilterInfo(
    @SerializedName("style")
    val tableStyleName: String?,
    @SerializedName("tableName")
    val tableName: String?,
    @SerializedName("isApplyAutoFilter")
    val isAutoFilter: Boolean,
    @SerializedName("isAddTable")
    val isApplyAutoFilter: Boolean
)
