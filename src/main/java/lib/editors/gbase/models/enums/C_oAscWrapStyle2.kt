/*
 * Codes run 0x00 to 0x06 in declaration order, from Inline to InFront, so each value equals its
 * ordinal.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
/**
 * Класс с типом обтекания
 */
enum class c_oAscWrapStyle2(val value: Int) {
    Inline(0x00),
    Square(0x01),
    Tight(0x02),
    Through(0x03),
    TopAndBottom(0x04),
    Behind(0x05),
    InFront(0x06)
}
