/*
 * Shows a panel of table row and column actions, each of which forwards an InsertDeleteTable value
 * to TablePropertyViewModel, plus a whole-table delete. The fragment wraps TableRowsColumnsScreen
 * in AppScaffold. That screen gets the view model from Koin and wires it into the stateless
 * TableSettingsRibbonContent. The preview draws the same list with no-op clicks.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.table

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.ui.ListItemCheckbox
import app.ui.NestedColumn
import app.ui.StepperIcon
import app.ui.AppScaffold
import lib.editors.gbase.R
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.mvp.models.TableActionItem
import lib.editors.gbase.mvvm.InsertDeleteTable
import lib.editors.gbase.mvvm.TablePropertyViewModel
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin

class TableRowsColumnsFragment :
    BaseComposePropertyFragment(R.string.settings_table_rows_and_columns) {
    @Composable
    override fun ComposeContent() {
        AppScaffold {
            // Passing ::dismiss lets the whole-table delete close this fragment once the table is
            // gone.
            TableRowsColumnsScreen(::dismiss)
        }
    }

    companion object {
        fun newInstance(): TableRowsColumnsFragment {
            return TableRowsColumnsFragment()
        }
    }
}

@Composable
private fun TableRowsColumnsScreen(
    onCloseRibbonDialog: () -> Unit
) {
    // Every tap goes to whichever TablePropertyViewModel instance Koin supplies here.
    val vm = koinViewModel<TablePropertyViewModel>()
    TableSettingsRibbonContent(
        onSetTableProperty = vm::setTableProperty,
        onDeleteTable = {
            vm.deleteTable()
            onCloseRibbonDialog()
        }
    )
}


/**
 * Takes only callbacks and no view model, so the same layout can be shown with other handlers.
 */
@Composable
internal fun TableSettingsRibbonContent(
    onSetTableProperty: (InsertDeleteTable) -> Unit,
    onDeleteTable: () -> Unit
) {
    NestedColumn {
        // The first four actions insert rows or columns, the rest delete them
        StepperIcon(stringId = R.string.settings_table_insert)
        // The split depends on the order of TableActionItem.actions. If the list had fewer than
        // four entries, take would return them all and drop would return none.
        TableActionItem.actions.take(4).forEach { action ->
            ListItemCheckbox(
                title = stringResource(action.label),
                icon = getKoin().get<EditorResources>().getIcon(action.icon),
                onClick = { onSetTableProperty(action.action) }
            )
        }
        StepperIcon(stringId = R.string.settings_table_delete)
        // drop(4) is the exact complement of take(4), so each action is listed exactly once.
        TableActionItem.actions.drop(4).forEach { action ->
            ListItemCheckbox(
                title = stringResource(action.label),
                icon = getKoin().get<EditorResources>().getIcon(action.icon),
                onClick = { onSetTableProperty(action.action) }
            )
        }
        // This action is not part of TableActionItem.actions and calls onDeleteTable instead of
        // onSetTableProperty.
        ListItemCheckbox(
            title = stringResource(R.string.table_delete),
            icon = getKoin().get<EditorResources>().getIcon("ic_delete_table"),
            onClick = onDeleteTable
        )
    }
}

@Composable
@Preview(showBackground = true, locale = "ru")
private fun PreviewTableSettingsRibbonScreen() = DocsTheme {
    NestedColumn {
        StepperIcon(stringId = R.string.settings_table_insert)
        TableActionItem.actions.take(4).forEach { action ->
            ListItemCheckbox(
                title = stringResource(action.label),
                icon = getKoin().get<EditorResources>().getIcon(action.icon),
                onClick = {  }
            )
        }
        // Unlike the real content, the preview puts a Divider between the two groups.
        Divider()
        StepperIcon(stringId = R.string.settings_table_delete)
        TableActionItem.actions.drop(4).forEach { action ->
            ListItemCheckbox(
                title = stringResource(action.label),
                icon = getKoin().get<EditorResources>().getIcon(action.icon),
                onClick = {  }
            )
        }
        ListItemCheckbox(
            title = stringResource(R.string.table_delete),
            icon = getKoin().get<EditorResources>().getIcon("ic_delete_table"),
            onClick = {  }
        )
    }
}
