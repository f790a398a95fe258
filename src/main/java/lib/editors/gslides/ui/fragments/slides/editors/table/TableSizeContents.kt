/*
 * Lays out the table cell size controls as a stateless composable. It reads the keyboard
 * controller and focus manager from composition locals and hands them, with the state and the
 * three callbacks, to TableCellSizeBlock inside a padded NestedColumn.
 */
package lib.editors.gslides.ui.fragments.slides.editors.table

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp

import app.ui.NestedColumn

import lib.editors.gbase.mvvm.TableOptionsState
import lib.editors.gbase.ui.views.compose.TableCellSizeBlock

@Composable
fun TableSizeContent(
    state: TableOptionsState,
    setWidth: (Double) -> Unit,
    setHeight: (Double) -> Unit,
    setDistributeCells: (Boolean) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // The 16 dp bottom padding leaves space below the block.
    NestedColumn(modifier = Modifier.padding(bottom = 16.dp)) {
        TableCellSizeBlock(state, keyboardController, focusManager, setWidth, setHeight, setDistributeCells)
    }
}
