/*
 * Fills a lazy list with version history, adding one lazy item per date group that holds a header
 * and every version row of that group. Tapping a row passes the version to setSelectedItem and
 * then opens the bottom sheet from the given coroutine scope. Before it is passed on, the first
 * row of the first group is marked selected and not restorable.
 */
package app.editors.manager.ui.fragments.main.versionhistory

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.editors.manager.R
import app.editors.manager.mvp.models.ui.FileVersionUi
import app.editors.manager.ui.dialogs.explorer.ExplorerContextItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.AppHeaderItem

@OptIn(ExperimentalMaterialApi::class)
private class HistoryListContent(
    private val history: Map<String, List<FileVersionUi>>,
    private val setSelectedItem: (FileVersionUi) -> Unit,
    private val onContextMenuItemClick: (ExplorerContextItem) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // Groups follow the map's own iteration order, so whichever entry comes first gets the
        // current-version header; an empty map adds no items.
        history.entries.forEachIndexed { groupIndex, (createdDate, list) ->
            lazyListScope.item {
                AppHeaderItem(
                    title = if (groupIndex == 0) {
                        stringResource(R.string.version_group_current_header, createdDate)
                    } else {
                        stringResource(R.string.version_group_header, createdDate)
                    }
                )
                // Every version of a group is composed inside this single lazy item, so a long
                // group is composed all at once rather than row by row.
                list.forEachIndexed { versionIndex, item ->
                    val contextMenuClick = remember(setSelectedItem, onContextMenuItemClick) {
                        contextMenuClickListener(
                            setSelectedItem = setSelectedItem,
                            onContextMenuItemClick = onContextMenuItemClick
                        )
                    }
                    VersionItem(
                        item = item,
                        contextMenuClick = contextMenuClick,
                        onClick = { curItem ->
                            // The first version of the first group is the current one
                            setSelectedItem(
                                if (groupIndex == 0 && versionIndex == 0) {
                                    // With groups A and B, only A's first row is changed here; B's
                                    // first row and all other rows are passed on unchanged.
                                    curItem.copy(isSelected = true, canRestore = false)
                                } else {
                                    curItem
                                }
                            )
                            scope.launch { sheetState.show() }
                        }
                    )
                }
            }
        }
    }
}
