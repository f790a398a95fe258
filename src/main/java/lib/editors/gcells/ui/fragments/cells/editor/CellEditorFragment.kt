/*
 * Shows a link settings editor for a spreadsheet cell as a three-screen Compose navigation graph:
 * a main screen, a link type picker and a sheet picker. All three screens share one
 * HyperlinkViewModel, so a choice made on the Type or Sheet screen is written into the view model
 * and read back by the main screen after it pops back. On the main screen, both done actions send
 * EditorClosed and dismiss only after checkFields passes, while the delete button sends
 * EditorOpened and dismisses. The arguments set by newInstance or show decide whether the back
 * arrow dismisses the editor or steps back.
 */
package lib.editors.gcells.ui.fragments.cells.editor

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.navigation.compose.composable
import app.ui.IconButton
import app.ui.LabeledButton
import app.ui.NestedColumn
import app.ui.ToolbarWithAction
import app.ui.titledItem
import app.util.performTransaction
import app.util.withArguments
import lib.editors.gbase.R
import lib.editors.gbase.managers.utils.ribbonHeight
import lib.editors.gbase.managers.utils.ribbonToolbarHeight
import lib.editors.gbase.mvp.models.LinkType
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gbase.ui.views.compose.EditorsErrorButton
import lib.editors.gbase.ui.views.compose.link.EditorsLinkContainer
import lib.editors.gcells.mvvm.EditorEvent
import lib.editors.gcells.mvvm.HyperlinkViewModel
import lib.editors.gcells.state.BlankCellFlow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.cells.resources.StringIds

class CellEditorFragment : BaseEditorsComposeFragment() {

    /**
     * Read once from the arguments on first access. Missing arguments give false, although
     * newInstance defaults this flag to true.
     */
    private val closeable: Boolean by lazy {
        arguments?.getBoolean(KEY_CLOSEABLE) ?: false
    }

    /**
     * Also read lazily from the arguments, giving false when there are no arguments.
     */
    private val fromRibbon: Boolean by lazy { arguments?.getBoolean(KEY_FROM_RIBBON) ?: false }

    @Composable
    override fun FragmentScope.ComposeContent() {
        // One view model instance is created here and passed to every destination, so the picker
        // screens and the main screen work on the same linkType and sheet flows.
        val viewModel = koinViewModel<HyperlinkViewModel>()
        // "Main" is the start destination. "Type" and "Sheet" are reached only through the
        // navigate calls in MainScreen.
        AppNavHost(startDestination = "Main") {
            composable("Main") {
                MainScreen(viewModel)
            }

            composable("Type") {
                TypeScreen(viewModel)
            }

            composable("Sheet") {
                SheetScreen(viewModel)
            }
        }
    }

    @Composable
    private fun FragmentScope.MainScreen(viewModel: HyperlinkViewModel) {
        // Collecting both flows as state makes this screen recompose when setType or setSheet on a
        // picker screen changes them.
        val linkType by viewModel.linkType.collectAsState()
        val sheet by viewModel.sheet.collectAsState()
        NestedColumn(Modifier.ribbonHeight()) {
            ToolbarWithAction(
                modifier = Modifier.ribbonToolbarHeight(),
                title = R.string.settings_link_settings,
                showBackButton = fromRibbon || closeable,
                onBackPressed = {
                    // A dialog opened from the ribbon or as closeable is dismissed, otherwise it steps back
                    if (!fromRibbon && !closeable) {
                        backStack()
                    } else {
                        dismiss()
                    }
                },
                actionButton = {
                    IconButton(
                        iconRes = lib.editors.resources.R.drawable.gc_ic_done,
                        onClick = {
                            if (viewModel.checkFields()) {
                                // The event is sent and the dialog dismissed only when checkFields
                                // returns true. Otherwise the editor stays open with its current
                                // input.
                                viewModel.obtainEvent(EditorEvent.EditorClosed)
                                dismiss()
                            }
                        }
                    )
                }
            )

            titledItem(
                title = R.string.settings_add_link_type,
                subtitle = stringResource(linkType.title),
                onClick = {
                    this@MainScreen.navController?.navigate("Type")
                }
            )

            // The sheet row appears only for internal data range links. With an external link, any
            // stored sheet is not offered for editing.
            if (linkType is LinkType.InternalDataRange) {
                titledItem(
                    title = StringIds.cells_add_sheet_default_name,
                    subtitle = sheet?.name.orEmpty(),
                    onClick = {
                        this@MainScreen.navController?.navigate("Sheet")
                    }
                )
            }

            // The keyboard done action repeats the same checkFields gate as the toolbar action, so
            // either way of confirming behaves alike.
            EditorsLinkContainer(
                linkType = linkType,
                textFieldState = viewModel.fieldState,
                onDone = {
                    if (viewModel.checkFields()) {
                        viewModel.obtainEvent(EditorEvent.EditorClosed)
                        dismiss()
                    }
                }
            )

            // The delete button appears only when isHyperlink is true. It sends EditorOpened
            // rather than EditorClosed and dismisses without calling checkFields.
            if (viewModel.isHyperlink) {
                EditorsErrorButton(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = 16.dp),
                    title = R.string.settings_delete_link,
                ) {
                    viewModel.obtainEvent(EditorEvent.EditorOpened)
                    dismiss()
                }
            }
        }
    }

    @Composable
    private fun FragmentScope.SheetScreen(viewModel: HyperlinkViewModel) {
        val currentSheet by viewModel.sheet.collectAsState()
        val blankCellFlow = koinInject<BlankCellFlow>()
        // The sheet list comes from the injected BlankCellFlow and starts as an empty array until
        // its first emission. A null emission draws no buttons, because of the safe call below.
        val sheets by blankCellFlow.subject.collectAsState(emptyArray())
        NestedColumn(Modifier.ribbonHeight()) {
            ToolbarWithAction(
                modifier = Modifier.ribbonToolbarHeight(),
                title = R.string.settings_link_settings,
                onBackPressed = { this@SheetScreen.popBackStack() },
            )

            // Selection compares ids. When no sheet is chosen, currentSheet?.id is null, so only a
            // sheet whose id is also null would show as selected.
            sheets?.forEach { sheet ->
                LabeledButton(
                    title = sheet.name.orEmpty(),
                    selected = currentSheet?.id == sheet.id,
                    onClick = {
                        viewModel.setSheet(sheet)
                        this@SheetScreen.popBackStack()
                    }
                )
            }
        }
    }

    @Composable
    private fun FragmentScope.TypeScreen(viewModel: HyperlinkViewModel) {
        val linkType by viewModel.linkType.collectAsState()
        NestedColumn(Modifier.ribbonHeight()) {
            ToolbarWithAction(
                modifier = Modifier.ribbonToolbarHeight(),
                title = R.string.settings_link_settings,
                onBackPressed = { this@TypeScreen.popBackStack() },
            )

            // Each choice stores a fresh LinkType instance and pops back to Main. The selected
            // mark uses a type check, so any instance of the class counts as selected.
            LabeledButton(
                title = stringResource(R.string.settings_link_external),
                selected = linkType is LinkType.External,
                onClick = {
                    viewModel.setType(LinkType.External())
                    this@TypeScreen.popBackStack()
                }
            )

            LabeledButton(
                title = stringResource(R.string.settings_link_internal_data_range),
                selected = linkType is LinkType.InternalDataRange,
                onClick = {
                    viewModel.setType(LinkType.InternalDataRange())
                    this@TypeScreen.popBackStack()
                }
            )
        }
    }

    companion object {
        private const val KEY_CLOSEABLE = "key_closeable"
        private const val KEY_FROM_RIBBON = "KEY_FROM_RIBBON"
        val TAG: String = CellEditorFragment::class.java.simpleName
        /**
         * The defaults give a closeable editor that was not opened from the ribbon, so its back
         * arrow dismisses it.
         */
        fun newInstance(
            fromRibbon: Boolean = false,
            closeable: Boolean = true
        ): CellEditorFragment {
            return CellEditorFragment().withArguments(
                KEY_FROM_RIBBON to fromRibbon,
                KEY_CLOSEABLE to closeable
            )
        }

        /**
         * Places the editor in fragmentContainer under TAG with closeable set to false, and adds
         * "key_fullscreen" as true through a second withArguments call. Since fromRibbon also
         * stays false, the back arrow calls backStack instead of dismissing.
         */
        fun show(fragmentManager: FragmentManager?) {
            fragmentManager?.performTransaction(
                newInstance(closeable = false).withArguments(
                    "key_fullscreen" to true
                ),
                R.id.fragmentContainer,
                TAG,
                false
            )
        }
    }
}
