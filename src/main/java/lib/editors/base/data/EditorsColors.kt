/*
 * Serializable pair of color-string arrays, standard and theme, each defaulting to empty.
 */
package lib.editors.base.data

import kotlinx.serialization.Serializable

@Serializable
data class EditorsColors(
    val standartColors : Array<String> = arrayOf(),
    val themeColors: Array<String> = arrayOf()) {

    /**
     * Compares the arrays by content, since the generated data-class equality would compare array
     * references only.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EditorsColors

        if (!standartColors.contentEquals(other.standartColors)) return false
        if (!themeColors.contentEquals(other.themeColors)) return false

        return true
    }

    /**
     * Combines both content hashes with the usual 31 multiplier, so objects equal by equals also
     * hash equally.
     */
    override fun hashCode(): Int {
        var result = standartColors.contentHashCode()
        result = 31 * result + themeColors.contentHashCode()
        return result
    }
}
