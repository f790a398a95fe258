/*
 * Four anchor codes 0 to 3: Bottom, Center, Distributed and Justified.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscShapeVerticalTextAnchor(val value: Int) {
    Bottom(0),
    Center(1),
    Distributed(2),
    Justified(3)
}
