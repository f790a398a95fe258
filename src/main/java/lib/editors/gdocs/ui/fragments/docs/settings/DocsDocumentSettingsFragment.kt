/*
 * Shows the document settings screen as a two-destination Compose navigation graph: a main list of
 * settings and a list of page formats. The Koin-provided view model exposes a settings state flow
 * and a current page format flow, and both are collected as Compose state so both screens redraw
 * when either emits. Every user action is passed back to a view model callback rather than
 * changing local state. Picking a format that has a size sends it to `onCustomAccept` at once. A
 * format with no size opens a size dialog whose confirm goes to the same callback.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.navigation.compose.composable
import app.orientation.addIf
import app.ui.AppListItem
import app.ui.AppScaffold
import app.ui.AppSwitchItem
import app.ui.AppTopBar
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gbase.ui.views.compose.EditorsSizeDialog
import lib.editors.gdocs.R
import lib.editors.gdocs.mvp.models.docs.PageFormat
import lib.editors.gdocs.mvvm.DocumentSettingsState
import lib.editors.gdocs.mvvm.DocumentSettingsViewModel
import lib.toolkit.base.managers.utils.FragmentUtils
import org.koin.androidx.compose.koinViewModel

class DocsDocumentSettingsFragment : BaseEditorsComposeFragment() {

    @Composable
    override fun FragmentScope.ComposeContent() {
        val model = koinViewModel<DocumentSettingsViewModel>()
        // Switches change only when this state emits again, because each switch reads its checked
        // value from the state and never keeps its own.
        val state by model.state.collectAsState()
        val currentFormat by model.currentPageFormat.collectAsState()

        // The route strings here must match the ones passed to `navController.navigate`, as
        // `MainScreen` opens the format list with "FORMATS".
        AppNavHost(startDestination = "MAIN") {
            composable("MAIN") {
                MainScreen(
                    state = state,
                    currentFormat = currentFormat,
                    onOrientationClick = model::onOrientationClick,
                    onNonPrintingClick = model::onNonPrintingClick,
                    onAutoHyphenation = model::onAutoHyphenation
                )
            }
            composable("FORMATS") {
                FormatScreen(
                    formats = PageFormat.pageFormats,
                    currentFormat = currentFormat,
                    onCustomAccept = model::onCustomAccept
                )
            }
        }
    }

    @Composable
    private fun FragmentScope.MainScreen(
        state: DocumentSettingsState,
        currentFormat: PageFormat,
        onOrientationClick: (Boolean) -> Unit,
        onNonPrintingClick: (Boolean) -> Unit,
        onAutoHyphenation: (Boolean) -> Unit
    ) {
        AppScaffold(
            topBar = {
                AppTopBar(
                    title = R.string.docs_document_settings,
                    onBackClick = { onBackPressed() }
                )
            },
            content = {
                Column {
                    // The subtitle shows the title resource of the view model's current format, so
                    // it follows whatever `onCustomAccept` last applied.
                    AppListItem(
                        title = stringResource(lib.editors.gbase.R.string.settings_document_format),
                        subtitle = stringResource(currentFormat.title)
                    ) { navController.navigate("FORMATS") }
                    // `onCheck` forwards the switch's new Boolean to the view model unchanged.
                    AppSwitchItem(
                        title = R.string.docs_orientation_portrait,
                        checked = state.isOrientationPortrait,
                        onCheck = onOrientationClick
                    )
                    AppSwitchItem(
                        title = R.string.docs_non_printing_characters,
                        checked = state.isPrintingEnable,
                        onCheck = onNonPrintingClick
                    )
                    AppSwitchItem(
                        title = R.string.docs_hyphenation,
                        checked = state.isAutoHyphenation,
                        onCheck = onAutoHyphenation
                    )
                }
            }
        )
    }

    @Composable
    private fun FormatScreen(
        formats: Array<PageFormat>,
        currentFormat: PageFormat?,
        onCustomAccept: (Double, Double) -> Unit
    ) {
        // Holds the format whose size dialog is open; null means no dialog, so dismissing closes
        // it by resetting this.
        var customFormatDialog by remember { mutableStateOf<PageFormat?>(null) }
        customFormatDialog?.let {
            // This `remember` sits inside the `let` block, so it leaves composition when the
            // dialog closes and starts again from the chosen format's title on the next open.
            var dialogFormatTitle by remember { mutableStateOf(it.title) }
            // With no current format, the inputs start at 210.0 × 297.0. Width is limited to
            // 57–1189 and height to 43–1189, in millimetres as the values are.
            EditorsSizeDialog(
                title = dialogFormatTitle,
                widthLabel = R.string.review_cm,
                widthValue = currentFormat?.width ?: 210.0,
                heightValue = currentFormat?.height ?: 297.0,
                widthMin = 57.0,
                widthMax = 1189.0,
                heightMin = 43.0,
                heightMax = 1189.0,
                onSizeChange = { dialogFormatTitle = PageFormat.customPageFormat.title },
                onDismiss = { customFormatDialog = null },
                onConfirm = onCustomAccept
            )
        }

        AppScaffold(
            topBar = {
                AppTopBar(
                    title = lib.editors.gbase.R.string.settings_document_format,
                    onBackClick = { onBackPressed() }
                )
            },
            content = {
                LazyColumn {
                    // Each row passes its own `PageFormat` back, so the click handler decides
                    // between direct accept and the dialog.
                    items(formats) { format ->
                        FormatListItem(format) {
                            // Formats without a size are edited in the size dialog
                            if (it.width + it.height > 0) {
                                onCustomAccept(it.width, it.height)
                            } else {
                                customFormatDialog = it
                            }
                        }
                    }
                }
            }
        )
    }

    @Composable
    private fun FormatListItem(
        format: PageFormat,
        onClick: (PageFormat) -> Unit
    ) {
        // The same size test as the click handler: with a size, the row is fixed at 64 dp and
        // shows `formattedSize` as its subtitle; without one, the subtitle is null.
        val hasSize = format.height + format.width > 0

        AppListItem(
            modifier = Modifier
                .addIf(hasSize) { height(64.dp) },
            title = stringResource(format.title),
            subtitle = format.formattedSize.takeIf { hasSize }
        ) { onClick(format) }
    }

    @Preview(showSystemUi = true)
    @Composable
    private fun MainScreenPreview() {
        // Renders the main screen with fixed sample values: landscape, non-printing characters on,
        // hyphenation on and a 120 × 230 custom format.
        DocsTheme {
            (this as FragmentScope).MainScreen(
                state = DocumentSettingsState(isOrientationPortrait = false, isPrintingEnable = true, isAutoHyphenation = true),
                currentFormat = PageFormat.customPageFormat.copy(width = 120.0, height = 230.0),
                onOrientationClick = {},
                onNonPrintingClick = {},
                onAutoHyphenation = {}
            )
        }
    }

    @Preview(showSystemUi = true)
    @Composable
    private fun FormatScreenPreview() {
        DocsTheme {
            // With `currentFormat` null, any dialog opened from this preview starts at the 210.0 ×
            // 297.0 defaults.
            FormatScreen(
                formats = PageFormat.pageFormats,
                currentFormat = null,
                onCustomAccept = { _, _ ->  }
            )
        }
    }

    companion object {
       /**
        * The class's simple name, passed as the fragment tag when `show` adds the fragment.
        */
       val TAG: String = DocsDocumentSettingsFragment::class.java.simpleName
       fun show(manager: FragmentManager?) {
           // A null manager makes this a no-op; otherwise a new instance goes into
           // `R.id.fragmentContainer` under `TAG`.
           if (manager != null) {
               FragmentUtils.showFragment(manager, newInstance(), R.id.fragmentContainer, TAG, true)
           }
       }

        fun newInstance(): DocsDocumentSettingsFragment {
            return DocsDocumentSettingsFragment()
        }
    }
}
