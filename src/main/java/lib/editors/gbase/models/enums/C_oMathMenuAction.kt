/*
 * Lists equation menu actions as single-bit codes, apart from None at 0, so several actions can
 * share one integer mask.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oMathMenuAction(val value: Int) {
    None(0),

    RemoveAccentCharacter(1),
    RemoveBar(2),

    /**
     * Code 3 is skipped; for example, InsertMatrixRow 4 together with DeleteMatrixRow 32 gives the
     * mask 36.
     */
    InsertMatrixRow(4),
    InsertMatrixColumn(8),

    InsertBefore(16),

    DeleteMatrixRow(32),
    DeleteMatrixColumn(64),

    InsertEquation(128),
    DeleteEquation(256),

    InsertDelimiterArgument(512),
    DeleteDelimiterArgument(1024),

    IncreaseArgumentSize(2048),
    DecreaseArgumentSize(4096),

    InsertForcedBreak(8192),
    DeleteForcedBreak(16384),
    AlignToCharacter(32768),

    RemoveDelimiter(65536),
    RemoveRadical(131072);
}
