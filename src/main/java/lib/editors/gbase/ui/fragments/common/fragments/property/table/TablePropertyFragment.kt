/*
 * Builds the table settings sheet, with a grid of insert and delete buttons, a delete-table button
 * and extra menu content that each subclass supplies. The fragment wraps TableSettingsScreen in
 * AppScaffold. The screen gets TablePropertyViewModel from Koin and wires its actions into the
 * stateless TableSettingsContent. The preview uses that same content with no-op callbacks, so it
 * needs no view model.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.table

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.AppScaffold
import app.ui.NestedColumn
import lib.editors.gbase.R
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.mvp.models.TableActionItem
import lib.editors.gbase.mvvm.InsertDeleteTable
import lib.editors.gbase.mvvm.TablePropertyViewModel
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gbase.ui.interfaces.IEditorEventHandler
import lib.editors.gbase.ui.views.compose.EditorsErrorButton
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

abstract class TablePropertyFragment : BaseComposePropertyFragment(R.string.settings_add_table_title) {

    /**
     * Subclasses place their own items below the delete button through this slot.
     */
    @Composable
    protected abstract fun MenuItems()

    @Composable
    override fun ComposeContent() {
        AppScaffold {
            // If the host activity is not an IEditorEventHandler, closing does nothing.
            val dismiss: () -> Unit = { (activity as? IEditorEventHandler)?.onCloseBottomDialog() }
            TableSettingsScreen(dismiss, menuContent = { MenuItems() })
        }
    }

}

@Preview
@Composable
private fun PreviewTableSettingsScreen() {
    DocsTheme {
        // Each callback is a no-op, so the preview only shows the layout.
        TableSettingsContent(
            onSetTableProperty = {},
            onDeleteTable = {},
            menuContent = {}
        )
    }
}

/**
 * Each button takes weight 1f, so buttons in a row split its width evenly.
 */
@Composable
fun RowScope.TableButton(
    @DrawableRes image: Int,
    @StringRes description: Int? = null,
    onClick: () -> Unit
) =
    IconButton(onClick = onClick, modifier = Modifier.weight(1f)) {
        Icon(
            painterResource(image),
            contentDescription = description?.let { stringResource(it) },
            tint = Color.Unspecified
        )
    }

@Composable
internal fun TableSettingsContent(
    onSetTableProperty: (action: InsertDeleteTable) -> Unit,
    onDeleteTable: () -> Unit,
    menuContent: @Composable () -> Unit
) = NestedColumn {
    Row(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The first row shows the first four actions and the second row shows the last four. With
        // exactly eight actions each appears once. With fewer, some repeat in both rows. With
        // more, the middle ones are not shown.
        TableActionItem.actions.take(4)
            .forEach { item ->
                val editorResources: EditorResources = koinInject()
                // Each button sends its item's action to the callback and passes no content
                // description.
                TableButton(
                    editorResources.getIcon(item.icon),
                    onClick = { onSetTableProperty(item.action) }
                )
            }
    }
    Row(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // If there are fewer than four actions, takeLast returns all of them, just as take does
        // above.
        TableActionItem.actions.takeLast(4)
            .forEach { item ->
                val editorResources: EditorResources = koinInject()
                TableButton(
                    editorResources.getIcon(item.icon),
                    onClick = { onSetTableProperty(item.action) }
                )
            }
    }
    // The bottom padding leaves space between the delete button and the subclass menu below it.
    EditorsErrorButton(
        Modifier
            .align(Alignment.CenterHorizontally)
            .padding(top = 16.dp, bottom = 40.dp),
        R.string.table_delete,
        onClick = onDeleteTable
    )
    // The menu content is drawn last, inside the same NestedColumn as the buttons.
    menuContent()
}

@Composable
internal fun TableSettingsScreen(
    onCloseBottomDialog: () -> Unit,
    menuContent: @Composable () -> Unit
) {
    val viewModel: TablePropertyViewModel = koinViewModel()
    // Deleting runs the view model call first and then closes the sheet. Other actions leave the
    // sheet open.
    TableSettingsContent(
        onSetTableProperty = viewModel::setTableProperty,
        onDeleteTable = {
            viewModel.deleteTable()
            onCloseBottomDialog()
        },
        menuContent = menuContent
    )
}
