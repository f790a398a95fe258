/*
 * Lists horizontal alignment modes with codes 0 to 5; Right, not Left, holds code 0.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class align (val value: Int) {
    Right(0x0000),
    Left(0x0001),
    Center(0x0002),
    Justify(0x0003),
    Distributed(0x0004),
    CenterContinuous(0x0005)
}
