/*
 * Shows a three-screen link settings dialog for the spreadsheet editor inside one Compose
 * navigation host, starting at "Main" and branching to the "Type" and "Sheet" picker screens. All
 * three screens receive the single LinkSettingsViewModel obtained in ComposeContent, so a type or
 * sheet picked on a sub-screen is what the main screen shows after the picker pops back. The main
 * screen validates with checkFields before sending InsertLink and closing, and it offers
 * RemoveLink only when isHyperlink returns true. The list of sheets comes from the injected
 * CellsSheetsSubject, not from the view model.
 */
package lib.editors.gcells.ui.fragments.cells.editor

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.navigation.compose.composable

import app.ui.AppArrowItem
import app.ui.AppSelectItem
import app.ui.AppTopBar
import app.ui.NestedColumn
import app.ui.TopAppBarAction
import lib.editors.cells.data.Sheet
import lib.editors.gbase.R
import lib.editors.gbase.mvp.models.LinkType
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gbase.ui.views.compose.EditorsErrorButton
import lib.editors.gbase.ui.views.compose.link.EditorsLinkContainer
import lib.editors.gcells.mvvm.LinkEvent
import lib.editors.gcells.mvvm.LinkSettingsViewModel
import lib.editors.gcells.rx.CellsSheetsSubject
import lib.toolkit.base.managers.utils.FragmentUtils
import app.util.withArguments as putArgs
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

class CellsLinkSettingsFragment : BaseEditorsComposeFragment() {

    companion object {
        val TAG: String = CellsLinkSettingsFragment::class.java.simpleName

        /**
         * fromRibbon defaults to false and is stored under KEY_FROM_RIBBON. MainScreen's
         * fromRibbon check decides whether the top bar is large and whether back dismisses the
         * dialog or steps back.
         */
        fun newInstance(fromRibbon: Boolean = false): CellsLinkSettingsFragment {
            return CellsLinkSettingsFragment().putArgs(
                KEY_FROM_RIBBON to fromRibbon
            )
        }

        /**
         * A null fragmentManager makes this a no-op. Otherwise it shows a default, non-ribbon
         * instance with "key_fullscreen" set to true in R.id.fragmentContainer under TAG.
         */
        fun show(fragmentManager: FragmentManager?) {
            if (fragmentManager != null) {
                FragmentUtils.showFragment(
                    fragmentManager,
                    newInstance().putArgs("key_fullscreen" to true),
                    R.id.fragmentContainer,
                    TAG,
                    false
                )
            }
        }
    }

    @Composable
    override fun FragmentScope.ComposeContent() {
        // The view model is created once and passed explicitly to every destination, so the three
        // screens read and write the same instance.
        val viewModel: LinkSettingsViewModel = koinViewModel()
        AppNavHost("Main") {
            composable("Main") { MainScreen(this@ComposeContent, viewModel) }
            composable("Type") { TypeScreen(this@ComposeContent, viewModel) }
            composable("Sheet") { SheetScreen(this@ComposeContent, viewModel) }
        }
    }

    @Composable
    private fun MainScreen(scope: FragmentScope, viewModel: LinkSettingsViewModel) {
        // collectAsState recomposes this screen whenever the link type or sheet changes, for
        // example right after a picker screen calls setType or setSheet and pops back.
        val link = viewModel.linkType.collectAsState()
        val sheet = viewModel.sheet.collectAsState()

        // The toolbar done action and the container's insert callback run the same steps. If
        // checkFields fails, nothing is sent and the dialog stays open; if it passes, InsertLink
        // is sent first and dismiss follows.
        NestedColumn(
            modifier = Modifier.ribbonHeight(),
            content = {
                AppTopBar(
                    modifier = Modifier.ribbonToolbarHeight(),
                    title = R.string.settings_link_settings,
                    isLargeTopBar = fromRibbon,
                    onBack = { if (fromRibbon) dismiss() else backStack() },
                    actions = { TopAppBarAction(icon = R.drawable.drawable_ic_done) { if (viewModel.checkFields()) { viewModel.obtainEvent(LinkEvent.InsertLink); dismiss() } } }
                )
                AppArrowItem(
                    titleRes = R.string.settings_add_link_type,
                    description = stringResource(link.value.title),
                    onItemClick = { scope.navController?.navigate("Type") }
                )
                if (link.value is LinkType.InternalDataRange) {
                    // The sheet row appears only for InternalDataRange links. With no sheet chosen
                    // yet, its description is an empty string.
                    AppArrowItem(
                        titleRes = lib.editors.gcells.R.string.cells_add_sheet_default_name,
                        description = sheet.value?.name ?: "",
                        onItemClick = { scope.navController?.navigate("Sheet") }
                    )
                }
                EditorsLinkContainer(
                    link = link.value,
                    state = viewModel.fieldState,
                    onInsertClick = { if (viewModel.checkFields()) { viewModel.obtainEvent(LinkEvent.InsertLink); dismiss() } }
                )
                if (viewModel.isHyperlink()) {
                    // Removal skips checkFields entirely. It sends RemoveLink and then dismisses.
                    EditorsErrorButton(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(vertical = 16.dp),
                        title = R.string.settings_remove_link,
                        onClick = { viewModel.obtainEvent(LinkEvent.RemoveLink); dismiss() }
                    )
                }
            }
        )
    }

    @Composable
    private fun TypeScreen(scope: FragmentScope, viewModel: LinkSettingsViewModel) {
        val type = viewModel.linkType.collectAsState()

        // Each option sets a fresh LinkType instance and pops straight back to the main screen.
        // The selection mark uses an `is` class check, so any External value counts as selected
        // whatever it holds.
        NestedColumn(
            modifier = Modifier.ribbonHeight(),
            content = {
                AppTopBar(
                    modifier = Modifier.ribbonToolbarHeight(),
                    title = R.string.settings_link_settings,
                    onBack = { scope.popBackStack() }
                )
                AppSelectItem(
                    text = stringResource(R.string.settings_link_external),
                    isSelect = type.value is LinkType.External,
                    onItemClick = { viewModel.setType(LinkType.External()); scope.popBackStack() }
                )
                AppSelectItem(
                    text = stringResource(R.string.settings_link_internal_data_range),
                    isSelect = type.value is LinkType.InternalDataRange,
                    onItemClick = { viewModel.setType(LinkType.InternalDataRange()); scope.popBackStack() }
                )
            }
        )
    }

    @Composable
    private fun SheetScreen(scope: FragmentScope, viewModel: LinkSettingsViewModel) {
        val sheet = viewModel.sheet.collectAsState()
        // The flow starts as an empty array, so no rows show until the subject emits a value. The
        // safe call below also treats a null emission as an empty list.
        val sheets = koinInject<CellsSheetsSubject>().subject.collectAsState(emptyArray<Sheet>())

        NestedColumn(
            modifier = Modifier.ribbonHeight(),
            content = {
                AppTopBar(
                    modifier = Modifier.ribbonToolbarHeight(),
                    title = R.string.settings_link_settings,
                    onBack = { scope.popBackStack() }
                )

                sheets.value?.forEach {
                    // Selection is matched by id rather than by object identity, so a re-emitted
                    // copy of the chosen sheet still shows as selected. A sheet with a null name
                    // is shown with empty text.
                    AppSelectItem(
                        text = it.name ?: "",
                        isSelect = sheet.value?.id == it.id,
                        onItemClick = { viewModel.setSheet(it); scope.popBackStack() }
                    )
                }
            }
        )
    }
}
