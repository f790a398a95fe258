/*
 * Holds a ready-made composable that shows the workbook protection screen content with a null
 * state and callbacks that do nothing.
 */
package lib.editors.gcells.ui.views.compose.protection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

object ProtectionComposables {
    internal val workbookProtectionContent: @Composable () -> Unit = @Composable {
        WorkbookProtectionScreenContent(
            mutableStateOf(null),
            {},
            { _, _ -> }
        )
    }
}
