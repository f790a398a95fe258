/*
 * Lists tracked change kinds coded 0 to 11 in declaration order; Unknown is 0 and MoveMark is 11.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscRevisionsChangeType(val value: Int) {
    Unknown(0),
    TextAdd(1),
    TextRem(2),
    ParaAdd(3),
    ParaRem(4),
    TextPr(5),
    ParaPr(6),
    TablePr(7),
    RowsAdd(8),
    RowsRem(9),
    TableRowPr(10),
    MoveMark(11)
}
