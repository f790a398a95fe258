/*
 * Describes a filter popup: where it sits, which cell and column it is for, its sort state, and
 * the list of values it offers.
 */
package lib.editors.cells.data

import com.google.gson.annotations.SerializedName
import lib.editors.base.data.Color

/**
 * The four position doubles default to 0.0 when absent from JSON, while every other field defaults
 * to null.
 */
class AutoFilterOptions(
    @SerializedName("left") var left: Double = 0.0,
    @SerializedName("top") var top: Double = 0.0,
    @SerializedName("width") var width: Double = 0.0,
    @SerializedName("height") var height: Double = 0.0,
    @SerializedName("isTextFilter") var isTextFilter: Boolean? = null,
    @SerializedName("cellId") var cellId: String? = null,
    @SerializedName("displayName") var displayName: String? = null,
    @SerializedName("sortState") var sortState: Int? = null,
    @SerializedName("sortColor") var sortColor: Color? = null,
    @SerializedName("filterObj") var filterObj: AutoFilterObj? = null,
    @SerializedName("elements") var elements: Array<AutoFilterOptionsElement?>? = null
)
