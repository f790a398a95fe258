package lib.editors.gcells.mvvm

import lib.editors.gbase.models.types.CSheetProtection
import lib.editors.gcells.mvp.models.SheetProtectionOption

/**
 * Состояние защиты листа
 */
data class SheetProtectionState(
	val protection: CSheetProtection = CSheetProtection(),
	val protectedOptions: Set<SheetProtectionOption> = emptySet(),
	val hasPassword: Boolean = false,
)
