/*
 * Lists number format categories coded -1 to 11; None is -1, so each value is its ordinal minus
 * one.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscNumFormatType(val value: Int) {
    None(-1),
    General(0),
    Number(1),
    Scientific(2),
    Accounting(3),
    Currency(4),
    Date(5),
    LongDate(6),
    Time(7),
    Percent(8),
    Fraction(9),
    Text(10),
    Custom(11)
}
