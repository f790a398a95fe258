package lib.editors.gcells.mvvm

import lib.editors.gbase.models.types.CSheetProtection
import protection.SheetProtectionOption

/**
 * Состояние защиты листа
 */
data class SheetProtectionState(
	val protection: CSheetProtection = CSheetProtection(),
	val protectedOptions: Set<SheetProtectionOption> = emptySet(),
	val hasPassword: Boolean = false,
)
