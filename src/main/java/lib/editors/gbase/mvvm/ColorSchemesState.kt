/*
 * Holds the available color schemes and the selected one. Equality and hashing compare the array
 * by content, so a rebuilt but identical array still counts as equal state.
 */
package lib.editors.gbase.mvvm

import lib.editors.base.data.SColorScheme

data class ColorSchemesState(
    val colorSchemes: Array<SColorScheme> = emptyArray(),
    val selected: Int? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ColorSchemesState

        if (selected != other.selected) return false
        if (!colorSchemes.contentEquals(other.colorSchemes)) return false

        return true
    }

    override fun hashCode(): Int {
        // A null selection hashes like 0; equals still tells the two apart.
        var result = selected ?: 0
        result = 31 * result + colorSchemes.contentHashCode()
        return result
    }
}
