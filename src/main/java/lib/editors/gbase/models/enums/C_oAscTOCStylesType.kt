/*
 * Lists table of contents styles coded 0 to 5, each mapped to a string resource for its title.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum
import lib.editors.gbase.R

@CValueEnum
enum class c_oAscTOCStylesType(val value: Int) {
    Current(0),
    Simple(1), // Simple
    Standard(2), // Standard
    Modern(3), // Modern
    Classic(4), // Classic
    Web(5); // Online
    /**
     * The when has no else branch, so a new entry will not compile until it gets a title here.
     */
    fun getTitle(): Int {
        return when (this) {
            Current -> R.string.table_of_contents_style_current
            Simple -> R.string.table_of_contents_style_simple
            Standard -> R.string.table_of_contents_style_standard
            Modern -> R.string.table_of_contents_style_modern
            Classic -> R.string.table_of_contents_style_classic
            Web -> R.string.table_of_contents_style_online
        }
    }
}
