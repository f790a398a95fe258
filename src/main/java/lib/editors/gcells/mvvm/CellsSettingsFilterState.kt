/*
 * Holds the auto-filter option list and two flags for the filter settings screen, with equality
 * based on array contents.
 */
package lib.editors.gcells.mvvm

import lib.editors.cells.data.AutoFilterOptionsElement

data class CellsSettingsFilterState(
    val filterElements: Array<AutoFilterOptionsElement>,
    val enableClearFilter: Boolean,
    val isSelectAll: Boolean
) {
    /**
     * Arrays compare by identity by default, so contentEquals makes two states with distinct but
     * element-wise equal arrays equal, and hashCode uses contentHashCode to stay consistent with
     * that.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CellsSettingsFilterState

        if (enableClearFilter != other.enableClearFilter) return false
        if (isSelectAll != other.isSelectAll) return false
        if (!filterElements.contentEquals(other.filterElements)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enableClearFilter.hashCode()
        result = 31 * result + isSelectAll.hashCode()
        result = 31 * result + filterElements.contentHashCode()
        return result
    }
}
