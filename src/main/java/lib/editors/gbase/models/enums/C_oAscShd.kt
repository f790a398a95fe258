/*
 * Lists shading patterns coded 0 to 36 in declaration order, with the entries sorted by name.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscShd(val value: Int) {
    Clear(0),
    Nil(1),
    DiagCross(2),
    DiagStripe(3),
    HorzCross(4),
    HorzStripe(5),
    Pct10(6),
    Pct12(7),
    Pct15(8),
    Pct20(9),
    Pct25(10),
    Pct30(11),
    Pct35(12),
    Pct37(13),
    Pct40(14),
    Pct45(15),
    /**
     * Because of the name sort, Pct5 falls after Pct45 with code 16, so codes do not rise with the
     * percentage.
     */
    Pct5(16),
    Pct50(17),
    Pct55(18),
    Pct60(19),
    Pct62(20),
    Pct65(21),
    Pct70(22),
    Pct75(23),
    Pct80(24),
    Pct85(25),
    Pct87(26),
    Pct90(27),
    Pct95(28),
    ReverseDiagStripe(29),
    Solid(30),
    ThinDiagCross(31),
    ThinDiagStripe(32),
    ThinHorzCross(33),
    ThinHorzStripe(34),
    ThinReverseDiagStripe(35),
    ThinVertStripe(36)
}
