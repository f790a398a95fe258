package lib.editors.gdocs.ui.fragments.docs.editor.add

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gdocs.R
import lib.editors.gdocs.mvvm.DocsFootnoteViewModel
import org.koin.androidx.compose.koinViewModel
import app.util.performTransaction
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import lib.editors.base.data.constants.FootnotePosition
import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.managers.utils.DigitsUtils
import lib.editors.gbase.models.enums.c_oAscNumberingFormat
import lib.editors.gbase.ui.views.compose.EditorsButton
import lib.editors.gbase.ui.views.compose.EditorsErrorButton
import org.koin.compose.getKoin
import app.ui.AppBar
import app.ui.AppScaffold
import app.ui.Checkbox
import app.ui.FormattedText
import app.ui.NestedColumn
import app.ui.NestedLazyColumn
import app.ui.ShowSizedSample
import app.ui.stepperIcon
import app.ui.titledItem
import app.ui.titledStepper

class DocsSettingsFootnoteFragment : BaseEditorsComposeFragment() {

    @Composable
    override fun FragmentScope.ComposeContent() {
        // Created once outside the destinations, so every screen below works on the same view
        // model instance.
        val viewModel = koinViewModel<DocsFootnoteViewModel>()

        AppNavHost(startDestination = "MAIN") {
            composable("MAIN") {
                MainScreen(
                    onBack = { backStack() }
                )
            }
            composable("FOOTNOTE") {
                FootnoteScreen(viewModel = viewModel)
            }
            // Footnotes and endnotes share one screen, which the isEndNote flag switches.
            composable("ENDNOTE") {
                FootnoteScreen(viewModel = viewModel, isEndNote = true)
            }
            // A missing or unreadable isEndnote argument falls back to false, so the screen treats
            // the note as a footnote.
            composable("NUM_FORMAT/{isEndnote}", arguments = listOf(navArgument("isEndnote") { type = NavType.BoolType })) { backStackEntry ->
                val isEndnote = backStackEntry.arguments?.getBoolean("isEndnote") ?: false
                NumberingFormatScreen(viewModel = viewModel, isEndNote = isEndnote)
            }
            composable("NUM_RESTART/{isEndnote}", arguments = listOf(navArgument("isEndnote") { type = NavType.BoolType })) { backStackEntry ->
                val isEndnote = backStackEntry.arguments?.getBoolean("isEndnote") ?: false
                NumberingScreen(viewModel = viewModel, isEndNote = isEndnote)
            }
            composable("CONVERT/{isEndnote}", arguments = listOf(navArgument("isEndnote") { type = NavType.BoolType })) { backStackEntry ->
                val isEndnote = backStackEntry.arguments?.getBoolean("isEndnote") ?: false
                ConvertScreen(viewModel = viewModel, isEndNote = isEndnote)
            }
        }
    }

    companion object {
        val TAG: String = DocsSettingsFootnoteFragment::class.java.simpleName
        fun newInstance() = DocsSettingsFootnoteFragment()
        fun show(manager: FragmentManager?) {
            // A null manager makes this a no-op, with no fragment shown.
            if (manager == null) return
            // Added to the back stack so back returns to the previous fragment.
            performTransaction(
                manager,
                newInstance(),
                R.id.fragmentContainer,
                TAG,
                addToBackStack = true
            )
        }
    }
}

@Composable
private fun FragmentScope.ConvertScreen(viewModel: DocsFootnoteViewModel, isEndnote: Boolean) =
    AppScaffold(
        appBar = {
            AppBar(
                title = if (isEndnote) R.string.docs_add_other_endnote else R.string.docs_add_other_footnote,
                navigationClick = this@ConvertScreen::popBackStack
            )
        },
        content = {
            NestedColumn(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                stepperIcon(title = R.string.docs_footnote_conver)
                ShowSizedSample(16.dp)
                // This button passes isEndnote to convertFootnote, so its action depends on the
                // kind of note shown. The title reads the opposite kind's string.
                EditorsButton(
                    title =
                        if (isEndnote) R.string.docs_footnote_convert_footnote
                        else R.string.docs_footnote_convert_endnote,
                    onClick = { viewModel.convertFootnote(isEndnote) }
                )
                ShowSizedSample(16.dp)
                // Swap calls convertFootnote with swap = true and passes no isEndnote, so its
                // result does not depend on which screen opened it.
                EditorsButton(
                    title = R.string.docs_footnote_swap,
                    onClick = { viewModel.convertFootnote(swap = true) }
                )
                ShowSizedSample(16.dp)
                FormattedText(text = R.string.docs_footnote_convert_descriprion)
            }
        }
    )

@Composable
fun FragmentScope.FootnoteScreen(viewModel: DocsFootnoteViewModel, isEndnote: Boolean = false) {
    // The same screen serves footnotes and endnotes. isEndnote picks which property flow is read
    // here and which setter the controls below call.
    val property = if (isEndnote) viewModel.endnotePropertyFlow.collectAsState().value
    else viewModel.footnotePropertyFlow.collectAsState().value
    AppScaffold(
        appBar = {
            AppBar(
                title = if (isEndnote) R.string.docs_add_other_endnote else R.string.docs_add_other_footnote,
                navigationClick = this@FootnoteScreen::popBackStack
            )
        },
        content = {
            NestedColumn {
                stepperIcon(title = R.string.docs_footnote_location)
                if (isEndnote) {
                    // The onCheckedChange value is ignored, so ticking a box always sets pos and
                    // never clears it. The pair therefore acts as a single choice. Endnotes offer
                    // section end or beneath text; footnotes offer page bottom or beneath text.
                    Checkbox(
                        text = stringResource(R.string.docs_footnote_section_end),
                        checked = property.pos != null && property.pos == FootnotePosition.SectEnd.position,
                        onCheckedChange = { viewModel.setEndnoteProperty(property.copy(pos = FootnotePosition.SectEnd.position)) }
                    )
                    Checkbox(
                        text = stringResource(R.string.docs_footnote_below_text),
                        checked = property.pos != null && property.pos == FootnotePosition.BeneathText.position,
                        onCheckedChange = { viewModel.setEndnoteProperty(property.copy(pos = FootnotePosition.BeneathText.position)) }
                    )
                } else {
                    Checkbox(
                        text = stringResource(R.string.docs_footnote_bottom_page),
                        checked = property.pos != null && property.pos == FootnotePosition.PageBottom.position,
                        onCheckedChange = { viewModel.setFootnoteProperty(property.copy(pos = FootnotePosition.PageBottom.position)) }
                    )
                    Checkbox(
                        text = stringResource(R.string.docs_footnote_below_text),
                        checked = property.pos != null && property.pos == FootnotePosition.BeneathText.position,
                        onCheckedChange = { viewModel.setFootnoteProperty(property.copy(pos = FootnotePosition.BeneathText.position)) }
                    )
                }
                stepperIcon(title = R.string.docs_footnote_format)
                // isEndnote is appended to the route as "true" or "false", so the numbering format
                // screen edits the same kind of note as this one.
                titledItem(
                    title = R.string.docs_footnote_format_numbering,
                    paramTitle = stringResource(viewModel.getNumFormat(isEndnote)),
                    drawForward = true
                ) { navController?.navigate("NUM_FORMAT/$isEndnote") }
                // A missing numFormat or numStart is passed to getValue as -1. A missing numStart
                // is then shown as "-1". The steppers use safe calls, so a null numStart stays
                // null on either click. No bound is applied here, so repeated minus clicks can
                // reach 0 or below.
                titledStepper(
                    title = stringResource(R.string.docs_footnote_start_at),
                    paramTitle = getValue(property.numFormat?.value ?: -1, property.numStart ?: -1),
                    onMinusClick = {
                        if (isEndnote) viewModel.setEndnoteProperty(property.copy(numStart = property.numStart?.minus(1)))
                        else viewModel.setFootnoteProperty(property.copy(numStart = property.numStart?.minus(1)))
                    },
                    onPlusClick = {
                        if (isEndnote) viewModel.setEndnoteProperty(property.copy(numStart = property.numStart?.plus(1)))
                        else viewModel.setFootnoteProperty(property.copy(numStart = property.numStart?.plus(1)))
                    }
                )
                titledItem(
                    title = R.string.docs_footnote_numbering,
                    paramTitle = stringResource(viewModel.getNumRestart(isEndnote)),
                    drawForward = true
                ) { navController?.navigate("NUM_RESTART/$isEndnote") }
                // The convert screen also receives isEndnote through its route, which keeps its
                // first button tied to the note kind shown here.
                titledItem(
                    title = R.string.docs_footnote_conver,
                    drawForward = true
                ) { navController?.navigate("CONVERT/$isEndnote") }
                // Clearing is scoped by isEndnote, so only the matching kind of note is cleared.
                EditorsErrorButton(
                    modifier = Modifier.padding(top = 16.dp).align(Alignment.CenterHorizontally),
                    title =
                        if (isEndnote) R.string.docs_footnote_clear_endnote
                        else R.string.docs_footnote_clear,
                    onClick = { viewModel.clearFootnote(isEndnote) }
                )
            }
        }
    )
}

@Composable
private fun FragmentScope.MainScreen(backClick: () -> Unit) =
    AppScaffold(
        appBar = {
            AppBar(title = R.string.docs_settings_footnotes, navigationClick = backClick)
        },
        content = {
            NestedColumn {
                // The footnote and endnote entries open the fixed routes "FOOTNOTE" and "ENDNOTE".
                // Each icon is resolved through Koin on every composition of this item.
                titledItem(
                    title = R.string.docs_add_other_footnote,
                    icon = getKoin().get<EditorResources>().getIcon("ic_docs_footnote")
                ) { navController?.navigate("FOOTNOTE") }
                titledItem(
                    title = R.string.docs_add_other_endnote,
                    icon = getKoin().get<EditorResources>().getIcon("ic_docs_endnote")
                ) { navController?.navigate("ENDNOTE") }
            }
        }
    )

@Composable
private fun FragmentScope.NumberingFormatScreen(viewModel: DocsFootnoteViewModel, isEndnote: Boolean) {
    val formats = viewModel.numFormatItems
    val property = if (isEndnote) viewModel.endnotePropertyFlow.collectAsState().value
    else viewModel.footnotePropertyFlow.collectAsState().value
    AppScaffold(
        appBar = {
            AppBar(
                title = if (isEndnote) R.string.docs_add_other_endnote else R.string.docs_add_other_footnote,
                navigationClick = this@NumberingFormatScreen::popBackStack
            )
        },
        content = {
            NestedLazyColumn {
                // numFormat is stored as the enum entry whose value matches item.format. If no
                // entry matches, the lookup returns null and numFormat is cleared.
                items(formats) { item ->
                    Checkbox(
                        text = stringResource(item.res),
                        checked = property.numFormat != null && property.numFormat?.value == item.format,
                        onCheckedChange = {
                            val format = c_oAscNumberingFormat.entries.find { c -> c.value == item.format }
                            if (isEndnote) viewModel.setEndnoteProperty(property.copy(numFormat = format))
                            else viewModel.setFootnoteProperty(property.copy(numFormat = format))
                        }
                    )
                }
            }
        }
    )
}

@Composable
private fun FragmentScope.NumberingScreen(viewModel: DocsFootnoteViewModel, isEndnote: Boolean) {
    val formats = viewModel.numRestartItems
    val property = if (isEndnote) viewModel.endnotePropertyFlow.collectAsState().value
    else viewModel.footnotePropertyFlow.collectAsState().value
    AppScaffold(
        appBar = {
            AppBar(
                title = if (isEndnote) R.string.docs_add_other_endnote else R.string.docs_add_other_footnote,
                navigationClick = this@NumberingScreen::popBackStack
            )
        },
        content = {
            NestedLazyColumn {
                // Unlike numFormat, numRestart holds the raw item.format value, so it is compared
                // and stored directly.
                items(formats) { item ->
                    Checkbox(
                        text = stringResource(item.res),
                        checked = property.numRestart != null && property.numRestart == item.format,
                        onCheckedChange = {
                            if (isEndnote) viewModel.setEndnoteProperty(property.copy(numRestart = item.format))
                            else viewModel.setFootnoteProperty(property.copy(numRestart = item.format))
                        }
                    )
                }
                item { }
            }
        }
    )
}

// Renders the start number in the style of the given numbering format.
private fun getValue(numFormat: Int, numStart: Int) =
    when(numFormat) {
        // Letter formats pass numStart minus one while Roman formats pass numStart unchanged, so a
        // start of 1 reaches intToAlphabetic as 0 but intToRoman as 1. Keep this offset if the
        // letter conversion changes.
        c_oAscNumberingFormat.LowerLetter.value -> DigitsUtils.intToAlphabetic(numStart - 1, true)
        c_oAscNumberingFormat.UpperLetter.value -> DigitsUtils.intToAlphabetic(numStart - 1, false)
        c_oAscNumberingFormat.LowerRoman.value -> DigitsUtils.intToRoman(numStart, true)
        c_oAscNumberingFormat.UpperRoman.value -> DigitsUtils.intToRoman(numStart, false)
        else -> numStart.toString()
    }
