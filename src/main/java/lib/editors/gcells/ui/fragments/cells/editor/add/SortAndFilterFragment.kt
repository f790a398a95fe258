/*
 * Shows a settings screen with two sort buttons and an auto-filter checkbox for the current cell
 * selection. ComposeContent reads the latest cell info and the sheet protection state, decides
 * which controls are enabled, and hands callbacks to MainScreen. Those callbacks send events
 * through CellActionsComponent. A sort closes the screen, while toggling the filter leaves it
 * open.
 */
package lib.editors.gcells.ui.fragments.cells.editor.add

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.ui.NestedColumn
import app.ui.ResourceTitledCheckbox
import app.ui.ShowIcon
import app.util.performTransaction
import app.util.withArguments
import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.AutoFilter
import lib.editors.cells.data.CellInfo
import lib.editors.cells.data.SortColFilter
import lib.editors.gbase.compose.CellsTheme
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import lib.editors.gcells.di.CellActionsComponent
import lib.editors.gcells.state.CellStateSubject
import lib.editors.gcells.state.SheetProtectionFlow
import lib.editors.resources.R
import org.koin.android.ext.android.get
import theme.getDialogContentColor
import app.cells.resources.StringIds
import app.cells.resources.ViewIds

class SortAndFilterFragment : BaseComposeSettingsFragment(StringIds.cells_add_sort_and_filter) {

    /**
     * Pairs a button icon with the type value that is copied into SortColFilter.type when the
     * button is pressed.
     */
    private data class SortItem(@DrawableRes val icon: Int, val type: Int)

    companion object {

        val TAG: String = SortAndFilterFragment::class.java.simpleName

        // Sort types: 1 = A to Z, 2 = Z to A
        private val sortItems: List<SortItem>
            get() = listOf(
                SortItem(R.drawable.gc_ic_cells_sort_a_z, 1),
                SortItem(R.drawable.gc_ic_cells_sort_z_a, 2),
            )

        fun newInstance(): SortAndFilterFragment {
            return SortAndFilterFragment()
        }

        /**
         * A null manager makes this a no-op; otherwise the fragment is placed in the main
         * container under TAG, with "key_fullscreen" set to true.
         */
        fun show(fm: FragmentManager?) {
            fm?.performTransaction(
                newInstance().withArguments("key_fullscreen" to true),
                containerId = ViewIds.fragmentContainer,
                tag = TAG
            )
        }

    }

    /**
     * Resolved from Koin on first access only, then reused for every recomposition.
     */
    private val sheetProtectionSubject: SheetProtectionFlow by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<SheetProtectionFlow>()
    }

    @Composable
    override fun ComposeContent() {
        // The value is null until the subject emits, so until then the checkbox shows unchecked.
        val cellInfo: CellInfo? = get<CellStateSubject>().subject
            .collectAsState(initial = null).value
        // Enabled unless the sheet is protected and protection.autoFilter is exactly true; a
        // protected sheet whose autoFilter is false or null still enables the checkbox.
        val enableAutoFilter = sheetProtectionSubject.isProtectedSheet.not() || (sheetProtectionSubject
            .protection.autoFilter != true)
        // Follows the same rule as the filter, but reads protection.sort to decide whether both
        // sort buttons can be pressed.
        val enableSort = sheetProtectionSubject.isProtectedSheet.not() || (sheetProtectionSubject
            .protection.sort != true)
        MainScreen(
            cellInfo?.autoFilterInfo?.isAutoFilter == true,
            enableAutoFilter,
            enableSort,
            onSort = {
                get<CellActionsComponent>().sendObjectEvent(
                    SEEvents.KTSEEventTypeColumnSortFilter.value,
                    SortColFilter().apply { type = it }
                )
                dismiss()
            },
            onFilter = {
                if (it) {
                    // A checked box adds an auto-filter built with style "TRUE" and optionType 1.
                    get<CellActionsComponent>().sendObjectEvent(
                        SEEvents.KTSEEventTypeAutoFilterAdd.value,
                        AutoFilter().apply {
                            style = "TRUE"
                            optionType = 1
                        }
                    )
                } else {
                    // An unchecked box sends the shared filterOff value as a change event instead
                    // of an add event.
                    get<CellActionsComponent>().sendObjectEvent(
                        SEEvents.KTSEEventTypeAutoFilterChange.value,
                        AutoFilter.filterOff
                    )
                }
            }
        )
    }

    @Preview
    @Composable
    fun Preview() {
        // Local state stands in for the cell info, so the checkbox can be toggled in the preview
        // without an editor.
        val filter = remember { mutableStateOf(false) }
        CellsTheme {
            // The preview enables the filter checkbox and disables the sort buttons, so it shows
            // the disabled tint.
            MainScreen(filter.value, true, false, {}, {
                // Flips the stored value on each call and ignores the state the checkbox reports,
                // because the inner it is the negated value.
                filter.value.not().also {
                    filter.value = it
                }
            })
        }
    }

    @Composable
    private fun MainScreen(
        isFilterEnabled: Boolean,
        isFilterButtonEnabled: Boolean,
        isSortButtonEnabled: Boolean,
        onSort: (Int) -> Unit,
        onFilter: (Boolean) -> Unit
    ) {
        NestedColumn {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The getter builds a new list on each access, giving one button per sort type, in
                // A to Z then Z to A order.
                sortItems.forEach {
                    IconButton(
                        onClick = { onSort(it.type) },
                        enabled = isSortButtonEnabled
                    ) {
                        Icon(
                            painterResource(id = it.icon),
                            contentDescription = null,
                            tint = if (isSortButtonEnabled) {
                                MaterialTheme.colors.primary
                            } else {
                                MaterialTheme.colors.getDialogContentColor()
                            }
                        )
                    }
                }
            }
            ShowIcon(size = 16.dp)
            // The checked state comes from the cell's auto-filter flag, and the new state is
            // passed straight to onFilter.
            ResourceTitledCheckbox(
                titleRes = StringIds.cells_add_filter,
                checked = isFilterEnabled,
                enabled = isFilterButtonEnabled,
                trailingIconRes = res().getIcon("ic_docs_sort_filter"),
                showDivider = false,
                onCheck = onFilter
            )
        }
    }
}
