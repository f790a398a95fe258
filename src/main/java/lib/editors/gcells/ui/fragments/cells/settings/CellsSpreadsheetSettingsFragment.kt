/*
 * Builds the spreadsheet settings screen: a top bar with back navigation, two switches bound to
 * the active sheet's grid-line and row/column-header flags, and a color scheme entry. The switch
 * states are read from the active sheet, found through the Koin scope each time they are composed.
 * Toggles and clicks go to gridListener, headingsListener and schemeClick. The scheme comes from
 * schemeSync after composition, not during it. The companion's show places a new instance in the
 * fragment container under its class-name tag.
 */
package lib.editors.gcells.ui.fragments.cells.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.fragment.app.FragmentManager
import app.ui.AppDivider
import app.ui.AppHeaderItem
import app.ui.AppScaffold
import app.ui.AppSwitchItem
import app.ui.AppTopBar
import app.ui.NestedColumn
import lib.editors.base.data.SColorScheme
import lib.editors.cells.data.Sheet
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gbase.ui.views.compose.EditorsColorSchemeItem
import lib.editors.gcells.rx.CellsSheetsSubject
import lib.toolkit.base.managers.utils.FragmentUtils
import org.koin.android.ext.android.getKoinScope

class CellsSpreadsheetSettingsFragment : BaseEditorsComposeFragment() {

    /**
     * This is looked up again on every read and never cached. It is null when the subject has no
     * current list or no sheet in it is active.
     */
    val sheet: Sheet? get() = getKoinScope().get<CellsSheetsSubject>().current?.firstOrNull { it.isActive }

    @Composable
    override fun FragmentScope.ComposeContent() {
        AppScaffold(
            topBar = {
                AppTopBar(
                    title = lib.editors.gcells.R.string.cells_spreadsheet_settings,
                    backListener = ::onBackPressed
                )
            }
        ) {
            NestedColumn {
                // holds the current color scheme, synced with the editor after every composition
                var scheme by remember { mutableStateOf<SColorScheme?>(null) }
                // Because scheme starts as null, the first frame draws the scheme item with no
                // scheme. The side effect then stores the synced value, and a changed value
                // recomposes the item.
                SideEffect { scheme = schemeSync() }

                AppHeaderItem(lib.editors.gbase.R.string.settings_view)
                AppSwitchItem(
                    title = lib.editors.gcells.R.string.cells_settings_grid,
                    checked = sheet?.isShowGridLines == true,
                    callback = { checked -> gridListener(checked) }
                )
                AppSwitchItem(
                    title = lib.editors.gcells.R.string.cells_settings_headings,
                    checked = sheet?.isShowRowColHeaders == true,
                    dividerVisible = false,
                    callback = { checked -> headingsListener(checked) }
                )
                AppDivider()
                EditorsColorSchemeItem(scheme = scheme, click = { schemeClick() })
                AppDivider()
            }
        }
    }

    companion object {

        val TAG: String = CellsSpreadsheetSettingsFragment::class.java.simpleName

        fun newInstance(): CellsSpreadsheetSettingsFragment =
            CellsSpreadsheetSettingsFragment()

        fun show(manager: FragmentManager?) {
            // A null manager shows nothing, and the fragment is never added to the back stack.
            if (manager != null) {
                FragmentUtils.showFragment(
                    fragmentManager = manager,
                    fragment = newInstance(),
                    containerID = lib.editors.gcells.R.id.fragmentContainer,
                    tag = TAG,
                    addToBackStack = false
                )
            }
        }
    }
}
