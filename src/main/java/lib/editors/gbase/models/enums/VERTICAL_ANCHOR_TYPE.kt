/*
 * Lists vertical anchor options, each paired with a fixed integer code.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class VERTICAL_ANCHOR_TYPE(val value: Int) {
    /**
     * Codes run from 0 to 4 in alphabetical order of the names.
     */
    BOTTOM(0),
    CENTER(1),
    DISTRIBUTED(2),
    JUSTIFIED(3),
    TOP(4)
}
