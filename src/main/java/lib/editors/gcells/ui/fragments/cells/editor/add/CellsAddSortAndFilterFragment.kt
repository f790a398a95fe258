/*
 * Shows a spreadsheet settings screen with two sort buttons and an auto-filter switch.
 * ComposeContent reads the current cell info from a Koin-scoped subject, derives whether an
 * auto-filter is on, and passes that flag and two event-sending callbacks into the stateless
 * MainScreen. A sort tap sends a column sort event and then dismisses the screen. Toggling the
 * switch sends an add or change auto-filter event and leaves the screen open. show creates the
 * fragment with a fullscreen argument and places it in the fragment container.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager

import app.ui.AppDivider
import app.ui.AppSwitchItem
import app.ui.NestedColumn
import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.AutoFilter
import lib.editors.cells.data.SortColFilter
import lib.editors.gbase.compose.CellsTheme
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import lib.editors.gcells.R
import lib.editors.gcells.di.EventComponent
import lib.editors.gcells.rx.CellInfoSubject
import lib.toolkit.base.managers.utils.FragmentUtils
import app.util.withArguments as putArgs
import org.koin.android.ext.android.getKoinScope

class CellsAddSortAndFilterFragment :
    BaseComposeSettingsFragment(R.string.cells_add_sort_and_filter) {
    @Composable
    override fun ComposeContent() {
        // collectAsState starts at null until the subject emits, so the switch reads as off until
        // cell info arrives.
        val info by getKoinScope().get<CellInfoSubject>().subject.collectAsState(null)
        val filter = info?.autoFilterInfo?.isAutoFilter ?: false

        // remember keeps one lambda across recompositions, and EventComponent is looked up from
        // the scope at each click rather than once.
        val onSort = remember {
            { type: Int ->
                getKoinScope().get<EventComponent>().sendObjectEvent(
                    SEEvents.KTSEEventTypeColumnSortFilter.value,
                    SortColFilter().also { it.type = type }
                )

                // dismiss runs only after the sort event has been sent, so the screen closes after
                // each sort request.
                dismiss()
            }
        }

        // Nothing here dismisses or stores the switch state; checked follows the filter flag from
        // cell info, so the switch only flips when new cell info is emitted.
        val onFilter = remember {
            { isOn: Boolean ->
                if (isOn) {
                    getKoinScope().get<EventComponent>().sendObjectEvent(
                        SEEvents.KTSEEventTypeAutoFilterAdd.value,
                        AutoFilter().also {
                            it.style = "TRUE"
                            it.optionType = 1
                        })
                } else {
                    // Turning the filter off sends the shared AutoFilter.filterOff object with a
                    // change event instead of building a new AutoFilter.
                    getKoinScope().get<EventComponent>().sendObjectEvent(
                        SEEvents.KTSEEventTypeAutoFilterChange.value,
                        AutoFilter.filterOff
                    )
                }
            }
        }

        MainScreen(filter, onSort, onFilter)
    }

    @Composable
    private fun MainScreen(
        filter: Boolean,
        onSort: (Int) -> Unit,
        onFilter: (Boolean) -> Unit,
    ) {
        NestedColumn {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // One IconButton is drawn per sortItems entry, in list order, and each passes its
                // own type to onSort.
                sortItems.forEach { item ->
                    val onClick = remember(onSort, item) { { onSort(item.type) } }
                    IconButton(onClick = onClick) {
                        Icon(
                            painterResource(item.icon),
                            null,
                            tint = MaterialTheme.colors.primary
                        )
                    }
                }
            }
            // A divider indented 16dp separates the sort row from the filter switch.
            AppDivider(startIndent = 16.dp)
            AppSwitchItem(
                title = R.string.cells_add_filter,
                checked = filter,
                startIcon = R.drawable.ic_docs_sort_filter,
                dividerVisible = false,
                onCheck = onFilter
            )
        }
    }

    @Preview
    @Composable
    fun Preview() {
        // The preview keeps local state, and its onFilter ignores the passed value and just flips
        // that state.
        var filter by remember { mutableStateOf(false) }
        CellsTheme {
            val onFilter = remember {
                { _: Boolean ->
                    filter = !filter
                }
            }
            MainScreen(filter, {}, onFilter)
        }
    }

    /**
     * Pairs a drawable with the sort type that onSort puts into SortColFilter; as a data class,
     * equal values compare equal.
     */
    private data class SortItem(@get:DrawableRes val icon: Int, val type: Int)

    companion object {
        /**
         * The getter builds a new list on each access, but data class equality keeps the remember
         * keys in MainScreen equal, so click lambdas stay cached.
         */
        private val sortItems: List<SortItem>
            get() = listOf(
                SortItem(R.drawable.ic_cells_sort_a_z, 1),
                SortItem(R.drawable.ic_cells_sort_z_a, 2)
            )

        val TAG: String = CellsAddSortAndFilterFragment::class.java.simpleName

        fun newInstance(): CellsAddSortAndFilterFragment {
            return CellsAddSortAndFilterFragment()
        }

        /**
         * A null manager makes this a no-op; otherwise the fragment is shown with key_fullscreen
         * set to true and TAG as its tag.
         */
        fun show(manager: FragmentManager?) {
            if (manager != null)
                FragmentUtils.showFragment(
                    manager,
                    newInstance().putArgs(Pair("key_fullscreen", true)),
                    R.id.fragmentContainer,
                    TAG,
                    true
                )
        }
    }
}
