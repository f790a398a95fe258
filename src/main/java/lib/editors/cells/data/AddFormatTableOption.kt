/*
 * A Gson-mapped pair naming a range and a title flag, both optional.
 */
package lib.editors.cells.data

import com.google.gson.annotations.SerializedName

class AddFormatTableOption(
    @SerializedName("range")
    var range: String? = null,
    @SerializedName("isTitle")
    var isTitle: Boolean? = null
)
