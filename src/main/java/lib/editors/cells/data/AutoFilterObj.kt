/*
 * A Gson-mapped filter description made of a numeric type and, optionally, top-filter settings.
 */
package lib.editors.cells.data

import com.google.gson.annotations.SerializedName

class AutoFilterObj(
    @SerializedName("type") var type: Int? = null,
    @SerializedName("filterTop") var filterTop: AutoFilterTop? = null
) {

    companion object {
        /**
         * Values 0 to 5 for the type field, one constant per filter kind.
         */
        const val FILTER_TYPE_COLOR = 0
        const val FILTER_TYPE_CUSTOM = 1
        const val FILTER_TYPE_DYNAMIC = 2
        const val FILTER_TYPE_TOP = 3
        const val FILTER_TYPE_FILTERS = 4
        const val FILTER_TYPE_NONE = 5
    }

}
