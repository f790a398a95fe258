/*
 * Builds the document layout settings screen as a Compose fragment. ComposeContent gets the layout
 * view model, its state and page format flows and the current measure unit, then hosts a
 * navigation graph that starts at "MAIN" and leads to format, column, margin, custom margin and
 * line-number destinations. Inner screens go back through nav, which ComposeContent assigns before
 * the graph is composed. Section margins are read and written synchronously through the editor's
 * native calls asc_GetSectionProps and asc_SetSectionProps.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.orientation.addIf
import app.ui.ListItemCheckbox
import lib.editors.gbase.mvp.models.MeasureUnit
import lib.editors.gdocs.mvp.models.docs.PageFormat
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import androidx.navigation.compose.composable
import lib.editors.base.cvalue.callJsSync
import lib.editors.base.cvalue.Native
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.models.types.CDocumentSectionProps
import lib.editors.gbase.rx.MeasureSubject
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gbase.ui.views.compose.EditorsSizeDialog
import lib.editors.gdocs.R
import lib.editors.gdocs.managers.tools.DocsPreferenceTool
import lib.editors.gdocs.mvp.models.docs.ColumnOption
import lib.editors.gdocs.mvvm.DocsLayoutViewModel
import lib.editors.gdocs.mvvm.LayoutState
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinExperimentalAPI
import app.ui.ScaffoldWithContent
import app.ui.SettingsTopBar
import app.util.performTransaction

@Composable
fun FormatListItem(
    format: PageFormat,
    measureUnit: MeasureUnit,
    measureUnitString: String,
    enabled: Boolean = true,
    showDivider: Boolean = true,
    onClick: (PageFormat) -> Unit,
) {
    // Formats without a size (e.g. custom) get no fixed height and no size description
    val hasInfo: Boolean = format.height + format.width > .0
    // Worked example: an A4 format of 210 x 297 gives a sum of 507 > 0, so the row is 56dp high
    // with a size subtitle. A format of 0 x 0 gets a null subtitle and its natural height. The
    // formatted size is still computed and then dropped by takeIf.
    ListItemCheckbox(
        modifier = Modifier
            .addIf(hasInfo) { height(56.dp) },
        title = stringResource(format.title),
        subtitle = format.getFormattedSize(measureUnit, measureUnitString).takeIf { hasInfo },
        enabled = true,
        showDivider = showDivider,
        onClick = { onClick(format) }
    )
}

/**
 * Each screen here reads the shared nav, so ComposeContent must have run before any back press
 * reaches popBackStack.
 */
class DocsLayoutFragment : BaseEditorsComposeFragment() {

    /**
     * Resolved lazily by Koin on first access.
     */
    internal val preferences by inject<DocsPreferenceTool>()

    /** The scope of the composed content; inner screens go back through it. */
    private lateinit var nav: FragmentScope

    /**
     * Shows the column choices with a back arrow that pops the inner navigation stack. It touches
     * the lateinit nav only when back is pressed.
     */
    @Composable
    fun ColumnScreen(current: ColumnOption, onClick: (ColumnOption) -> Unit) {
        ScaffoldWithContent(
            topBar = {
                SettingsTopBar(
                    title = R.string.docs_column_title,
                    onBackPressed = {
                        nav.popBackStack()
                    }
                )
            }
        ) {
            ColumnScreenContent(current, onClick)
        }
    }

    @Preview
    @Composable
    fun ColumnScreenPreview() {
        DocsTheme {
            ColumnScreen(ColumnOption.One, {})
        }
    }

    /**
     * Lists the page formats and opens a size dialog for the format the content reports through
     * its callback. Accepted custom sizes go to onCustomAccept.
     */
    @Composable
    fun FormatScreen(
        formats: Array<PageFormat>,
        format: PageFormat?,
        measureUnit: MeasureUnit?,
        onCustomAccept: (width: Double, height: Double) -> Unit,
        onMeasureUnitChange: (MeasureUnit) -> Unit,
    ) {
        // Holds the format whose size dialog is open; null means no dialog. The content sets it,
        // and the dialog's dismiss callback clears it.
        var dialogState by remember { mutableStateOf<PageFormat?>(null) }
        // Empty when there is no measure unit or the unit has no title.
        val unitTitle = measureUnit?.title?.let { stringResource(it) }.orEmpty()

        dialogState?.let {
            // Remembered inside the let block, so it is dropped when the dialog closes and starts
            // again from the tapped format's title on the next opening. The dialog callback below
            // switches it to the custom-format title.
            val dialogTitle = remember { mutableIntStateOf(it.title) }
            // Size dialog for a custom page format, with the allowed size range
            EditorsSizeDialog(
                measureUnit ?: MeasureUnit.Cm(),
                dialogTitle.intValue,
                format?.width ?: 210.0,
                format?.height ?: 297.0,
                57.0,
                1189.0,
                43.0,
                1189.0,
                false,
                onMeasureUnitChange,
                { dialogTitle.intValue = lib.editors.gbase.R.string.settings_format_custom },
                { dialogState = null },
                onCustomAccept
            )
        }

        ScaffoldWithContent(
            topBar = {
                SettingsTopBar(
                    title = lib.editors.gbase.R.string.settings_document_format,
                    onBackPressed = { nav.popBackStack() }
                )
            },
        ) {
            DocsLayoutFragmentFormatContent(formats, measureUnit, unitTitle, onCustomAccept) { dialogState = it }
        }
    }

    @Preview
    @Composable
    private fun FormatScreenPreview() {
        DocsTheme {
            FormatScreen(
                PageFormat.pageFormats,
                null,
                MeasureUnit.Cm(),
                { _, _ -> },
                {}
            )
        }
    }

    /**
     * Defined on FragmentScope so the content gets the scope as its receiver. Back here goes to
     * the activity's dispatcher instead of nav, because this screen is the start of the inner
     * graph.
     */
    @Composable
    fun FragmentScope.MainScreen(
        state: LayoutState,
        format: PageFormat?,
        measureUnit: MeasureUnit?,
        onMarginsClick: () -> Unit,
        onOrientationClick: (landscape: Boolean) -> Unit,
        onColumnClick: () -> Unit,
        onAutoHyphenation: (Boolean) -> Unit,
    ) {
        ScaffoldWithContent(
            topBar = {
                SettingsTopBar(
                    title = R.string.docs_document_layout,
                    onBackPressed = {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                )
            }
        ) {
            DocsLayoutFragmentMainContent(this@MainScreen, state, format, measureUnit, onMarginsClick, onOrientationClick, onColumnClick, onAutoHyphenation)
        }
    }

    @Preview
    @Composable
    private fun MainScreenPreview() {
        DocsTheme {
            // The preview wraps the fragment itself in a FragmentScope, since no ComposeContent
            // supplies one.
            FragmentScope(this).MainScreen(
                LayoutState(false, ColumnOption.One, true),
                PageFormat.customPageFormat.copy(width = 120.0, height = 230.0),
                MeasureUnit.Cm(),
                {},
                {},
                {},
                {}
            )
        }
    }

    /**
     * Blocks until the native call returns, then builds the props from the returned value.
     */
    internal fun getCurrentMargins(): CDocumentSectionProps {
        return CDocumentSectionProps.fromCValue(callJsSync("asc_GetSectionProps"))
    }

    internal fun setMargins(props: CDocumentSectionProps) {
        // The call's result is not needed, so it is closed at once.
        Native.callFunctionSync("asc_SetSectionProps", props.cValue).close()
    }

    @OptIn(KoinExperimentalAPI::class)
    @Composable
    override fun FragmentScope.ComposeContent() {
        val viewModel: DocsLayoutViewModel = koinViewModel()
        // Reassigned on every composition, always before AppNavHost composes any destination that
        // uses it.
        nav = this
        val state by viewModel.state.collectAsState()
        val currentFormat by viewModel.currentPageFormat.collectAsState()
        // Seeding collection with flow.current means the first frame already has a unit before the
        // subject emits.
        val flow = get<MeasureSubject>()
        val currentMeasureUnit by flow.subject.collectAsState(flow.current)

        // Routes are plain strings. Destinations reach one another by these names, and "MAIN" is
        // the root whose back press leaves the fragment.
        AppNavHost(
            startDestination = "MAIN"
        ) {
            composable("MAIN") {
                // Every destination shares the one view model, so a change made on an inner screen
                // is visible on MAIN through the same state flows.
                DocsLayoutFragmentMainDestination(viewModel, this@DocsLayoutFragment, this@ComposeContent, state, currentFormat, currentMeasureUnit)
            }

            composable("FORMATS") {
                DocsLayoutFragmentFormatsDestination(
                    viewModel = viewModel,
                    fragment = this@DocsLayoutFragment,
                    pageFormat = currentFormat,
                    measureUnit = currentMeasureUnit,
                    scope = this@ComposeContent
                )
            }

            composable("COLUMNS") {
                DocsLayoutFragmentColumnsDestination(fragment = this@DocsLayoutFragment, viewModel = viewModel, preferencesLayoutState = state)
            }

            composable("MARGINS") {
                DocsLayoutFragmentMarginsDestination(fragment = this@DocsLayoutFragment, scope = this@ComposeContent)
            }

            composable("CUSTOM_MARGINS") {
                DocsLayoutFragmentCustomMarginsDestination(fragment = this@DocsLayoutFragment, scope = this@ComposeContent)
            }

            composable("LINE_NUMBERS") {
                DocsLayoutFragmentLineNumbersDestination(scope = this@ComposeContent)
            }
        }
    }

    companion object {

        val TAG: String = DocsLayoutFragment::class.java.simpleName

        fun newInstance(): DocsLayoutFragment = DocsLayoutFragment()

        /**
         * With a null manager nothing is shown. Otherwise a new instance goes into the fragment
         * container under TAG.
         */
        fun show(fragmentManager: FragmentManager?) {
            fragmentManager?.let { manager ->
                manager.performTransaction(newInstance(), R.id.fragmentContainer, TAG, true)
            }
        }
    }

}
