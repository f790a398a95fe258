/*
 * Five merge states; Disabled is -1, below None at 0.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscMergeOptions(val value: Int) {
    Disabled(-1),
    None(0),
    Merge(1),
    MergeCenter(2),
    MergeAcross(3)
}
