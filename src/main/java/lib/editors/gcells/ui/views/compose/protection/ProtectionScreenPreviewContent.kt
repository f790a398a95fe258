/*
 * Renders CellsProtectionScreen for the Compose preview with a default CellsProtectionState,
 * callbacks that do nothing, and both canUnlockCells and canSaveSheetProtection returning true.
 */
package lib.editors.gcells.ui.views.compose.protection

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import lib.editors.gcells.mvvm.CellsProtectionState

@Preview
@Composable
fun ProtectionScreenPreviewContent() {
    CellsProtectionScreen(
        state = CellsProtectionState(),
        onSave = {},
        onUnlockCellsForEditing = {},
        onProtectSheet = {},
        onBack = {},
        canUnlockCells = { true },
        canSaveSheetProtection = { true },
        onBindToSdData = { },
        onListDataRange = { _ -> }
    )
}
