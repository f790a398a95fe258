/*
 * Lists equation element kinds coded 0 to 15 with no gaps, so each value equals its ordinal;
 * Common is 0 and Phantom is 15.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscMathInterfaceType(val value: Int) {
    Common(0),
    Fraction(1),
    Script(2),
    Radical(3),
    LargeOperator(4),
    Delimiter(5),
    Function(6),
    Accent(7),
    BorderBox(8),
    Bar(9),
    Box(10),
    Limit(11),
    GroupChar(12),
    Matrix(13),
    EqArray(14),
    Phantom(15)
}
