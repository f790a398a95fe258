/*
 * Lists ligature sets as bit masks over Standard 1, Contextual 2, Historical 4 and Discretional 8.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class LigaturesType(
    val value: Int,
) {
    None(0x0000),
    Standard(0x0001),
    Contextual(0x0002),
    Historical(0x0004),
    Discretional(0x0008),
    /**
     * Combined entries are ORs of those bits, for example StandardHistorical 1 | 4 = 5; they are
     * declared by bit count, not in numeric order.
     */
    StandardContextual(0x0003),
    StandardHistorical(0x0005),
    ContextualHistorical(0x0006),
    StandardDiscretional(0x0009),
    ContextualDiscretional(0x000A),
    HistoricalDiscretional(0x000C),
    StandardContextualHistorical(0x0007),
    StandardContextualDiscretional(0x000B),
    StandardHistoricalDiscretional(0x000D),
    ContextualHistoricalDiscretional(0x000E),
    All(0x000F),
}
