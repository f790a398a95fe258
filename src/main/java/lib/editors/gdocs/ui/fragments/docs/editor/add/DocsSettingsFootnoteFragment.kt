/*
 * Shows footnote and endnote settings as Compose screens inside one fragment, moving between them
 * by string routes. The fragment gets one DocsFootnoteViewModel and passes it to every screen, so
 * all screens read and edit the same footnote and endnote properties. The note screens collect a
 * property flow. Each edit copies the current property with one field changed and hands the copy
 * to setFootnoteProperty or setEndnoteProperty. The numbering format, restart and convert screens
 * get isEndnote as a Boolean route argument, so one screen serves both note kinds.
 */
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
import app.ui.TitledItem
import app.ui.titledStepper

class DocsSettingsFootnoteFragment : BaseEditorsComposeFragment() {

    @Composable
    override fun FragmentScope.ComposeContent() {
        // Obtained once, outside the nav host, and passed to each destination, so every screen
        // works on this same view model instance and sees the same state.
        val viewModel = koinViewModel<DocsFootnoteViewModel>()

        // MAIN opens first and leads to the FOOTNOTE and ENDNOTE routes; the remaining routes are
        // reached from FootnoteScreen.
        AppNavHost(startDestination = "MAIN") {
            composable("MAIN") {
                // The main screen's back click calls backStack, while the app bars of the other
                // screens call popBackStack.
                MainScreen(
                    backClick = { backStack() }
                )
            }
            composable("FOOTNOTE") {
                FootnoteScreen(viewModel = viewModel)
            }
            composable("ENDNOTE") {
                // The same FootnoteScreen serves endnotes; isEndnote picks the titles, the flow it
                // collects and the setter it calls.
                FootnoteScreen(viewModel = viewModel, isEndnote = true)
            }
            // The isEndnote placeholder is filled by FootnoteScreen, for example NUM_FORMAT/true
            // from the endnote screen. If the argument is missing, the screen falls back to
            // footnotes.
            composable("NUM_FORMAT/{isEndnote}", arguments = listOf(navArgument("isEndnote") { type = NavType.BoolType })) { backStackEntry ->
                val isEndnote = backStackEntry.arguments?.getBoolean("isEndnote") ?: false
                NumberingFormatScreen(viewModel = viewModel, isEndnote = isEndnote)
            }
            // Same pattern as NUM_FORMAT: a Boolean isEndnote argument, defaulting to false when
            // absent.
            composable("NUM_RESTART/{isEndnote}", arguments = listOf(navArgument("isEndnote") { type = NavType.BoolType })) { backStackEntry ->
                val isEndnote = backStackEntry.arguments?.getBoolean("isEndnote") ?: false
                NumberingScreen(viewModel = viewModel, isEndnote = isEndnote)
            }
            // Reached from the convert item on FootnoteScreen, with the same isEndnote argument
            // and fallback.
            composable("CONVERT/{isEndnote}", arguments = listOf(navArgument("isEndnote") { type = NavType.BoolType })) { backStackEntry ->
                val isEndnote = backStackEntry.arguments?.getBoolean("isEndnote") ?: false
                ConvertScreen(viewModel = viewModel, isEndnote = isEndnote)
            }
        }
    }

    companion object {
        /**
         * The simple class name, passed to performTransaction as the tag of this fragment.
         */
        val TAG: String = DocsSettingsFootnoteFragment::class.java.simpleName
        fun newInstance() = DocsSettingsFootnoteFragment()
        fun show(manager: FragmentManager?) {
            // With no manager there is nothing to show, so the call returns quietly.
            if (manager == null) return
            manager.performTransaction(newInstance(), R.id.fragmentContainer, TAG)
        }
    }
}

/**
 * The first button passes isEndnote to convertFootnote. The second button passes only isSwap =
 * true and leaves the other parameters at their defaults. The first label names the other kind:
 * from endnotes it shows the convert-to-footnote string, from footnotes the convert-to-endnote
 * string.
 */
@Composable
private fun FragmentScope.ConvertScreen(viewModel: DocsFootnoteViewModel, isEndnote: Boolean) =
    AppScaffold(
        topBar = {
            AppBar(
                title = if (isEndnote) R.string.docs_add_other_endnote else R.string.docs_add_other_footnote,
                onBackClick = this@ConvertScreen::popBackStack
            )
        },
        content = {
            NestedColumn(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                stepperIcon(icon = R.string.docs_footnote_conver)
                ShowSizedSample(16.dp)
                EditorsButton(
                    title =
                        if (isEndnote) R.string.docs_footnote_convert_footnote
                        else R.string.docs_footnote_convert_endnote,
                    onClick = { viewModel.convertFootnote(isEndnote) }
                )
                ShowSizedSample(16.dp)
                EditorsButton(
                    title = R.string.docs_footnote_swap,
                    onClick = { viewModel.convertFootnote(isSwap = true) }
                )
                ShowSizedSample(16.dp)
                // Explanatory text under the two buttons.
                FormattedText(id = R.string.docs_footnote_convert_descriprion)
            }
        }
    )

/**
 * Only the flow for the chosen kind is collected. property is the latest snapshot, so every
 * handler below builds its change from this value. isEndnote defaults to false, which gives the
 * footnote screen.
 */
@Composable
internal fun FragmentScope.FootnoteScreen(viewModel: DocsFootnoteViewModel, isEndnote: Boolean = false) {
    val property = if (isEndnote) viewModel.endnotePropertyFlow.collectAsState().value
    else viewModel.footnotePropertyFlow.collectAsState().value
    AppScaffold(
        topBar = {
            AppBar(
                title = if (isEndnote) R.string.docs_add_other_endnote else R.string.docs_add_other_footnote,
                onBackClick = this@FootnoteScreen::popBackStack
            )
        },
        content = {
            NestedColumn {
                stepperIcon(icon = R.string.docs_footnote_location)
                if (isEndnote) {
                    // The onCheckedChange value is ignored, so ticking a box always sets pos and
                    // never clears it. The pair therefore acts as a single choice. Endnotes offer
                    // section end or document end; footnotes offer page bottom or beneath text.
                    Checkbox(
                        title = stringResource(R.string.docs_footnote_section_end),
                        updateChecked = property.pos != null && property.pos == FootnotePosition.SectEnd.position,
                        onCheck = { viewModel.setEndnoteProperty(property.copy(pos = FootnotePosition.SectEnd.position)) }
                    )
                    // A null pos fails both comparisons, so neither box is ticked until the user
                    // picks one.
                    Checkbox(
                        title = stringResource(R.string.docs_footnote_document_end),
                        updateChecked = property.pos != null && property.pos == FootnotePosition.DocsEnd.position,
                        onCheck = { viewModel.setEndnoteProperty(property.copy(pos = FootnotePosition.DocsEnd.position)) }
                    )
                } else {
                    // Footnote positions use the same pattern, stored through setFootnoteProperty
                    // instead.
                    Checkbox(
                        title = stringResource(R.string.docs_footnote_bottom_page),
                        updateChecked = property.pos != null && property.pos == FootnotePosition.PageBottom.position,
                        onCheck = { viewModel.setFootnoteProperty(property.copy(pos = FootnotePosition.PageBottom.position)) }
                    )
                    Checkbox(
                        title = stringResource(R.string.docs_footnote_below_text),
                        updateChecked = property.pos != null && property.pos == FootnotePosition.BeneathText.position,
                        onCheck = { viewModel.setFootnoteProperty(property.copy(pos = FootnotePosition.BeneathText.position)) }
                    )
                }
                // Format section: numbering format, start value, restart rule and conversion.
                stepperIcon(icon = R.string.docs_footnote_format)
                // The shown value is the string resource that getNumFormat returns for this kind.
                // Tapping opens the format list with isEndnote in the route.
                TitledItem(
                    title = R.string.docs_footnote_format_numbering,
                    value = stringResource(viewModel.getNumFormat(isEndnote))
                ) { navController?.navigate("NUM_FORMAT/$isEndnote") }
                // The start value is drawn through getValue in the current format. A null
                // numFormat becomes -1, which falls to plain digits (numStart 3 shows "3"), and a
                // null numStart becomes -1. The steppers copy numStart plus or minus 1. When
                // numStart is null, the safe call leaves it null, so stepping sends a property
                // whose numStart is still null.
                titledStepper(
                    title = stringResource(R.string.docs_footnote_start_at),
                    value = getValue(property.numFormat?.value ?: -1, property.numStart ?: -1),
                    onDecrease = {
                        if (isEndnote) viewModel.setEndnoteProperty(property.copy(numStart = property.numStart?.minus(1)))
                        else viewModel.setFootnoteProperty(property.copy(numStart = property.numStart?.minus(1)))
                    },
                    onIncrease = {
                        if (isEndnote) viewModel.setEndnoteProperty(property.copy(numStart = property.numStart?.plus(1)))
                        else viewModel.setFootnoteProperty(property.copy(numStart = property.numStart?.plus(1)))
                    }
                )
                // Shows the restart rule from getNumRestart and opens the restart list for this
                // kind.
                TitledItem(
                    title = R.string.docs_footnote_numbering,
                    value = stringResource(viewModel.getNumRestart(isEndnote))
                ) { navController?.navigate("NUM_RESTART/$isEndnote") }
                // Has no value, only navigation to the convert screen for this kind.
                TitledItem(title = R.string.docs_footnote_conver) { navController?.navigate("CONVERT/$isEndnote") }
                // Clears notes of the current kind. The modifier adds 16 dp above the button and
                // centres it in the column.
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

/**
 * The entry screen, listing the two note kinds. Each composition looks up EditorResources through
 * Koin and loads each icon by name.
 */
@Composable
private fun FragmentScope.MainScreen(backClick: () -> Unit) =
    AppScaffold(
        topBar = {
            AppBar(title = R.string.docs_settings_footnotes, onBackClick = backClick)
        },
        content = {
            NestedColumn {
                TitledItem(
                    title = R.string.docs_add_other_footnote,
                    icon = getKoin().get<EditorResources>().getIcon("ic_docs_footnote")
                ) { navController?.navigate("FOOTNOTE") }
                TitledItem(
                    title = R.string.docs_add_other_endnote,
                    icon = getKoin().get<EditorResources>().getIcon("ic_docs_endnote")
                ) { navController?.navigate("ENDNOTE") }
            }
        }
    )

/**
 * Lists numFormatItems as checkboxes, ticking the one whose format equals the property's numFormat
 * value. A tick looks up the c_oAscNumberingFormat entry whose value equals item.format. If no
 * entry matches, find returns null and numFormat is set to null, which leaves every box unticked.
 */
@Composable
private fun FragmentScope.NumberingFormatScreen(viewModel: DocsFootnoteViewModel, isEndnote: Boolean) {
    val formats = viewModel.numFormatItems
    val property = if (isEndnote) viewModel.endnotePropertyFlow.collectAsState().value
    else viewModel.footnotePropertyFlow.collectAsState().value
    AppScaffold(
        topBar = {
            AppBar(
                title = if (isEndnote) R.string.docs_add_other_endnote else R.string.docs_add_other_footnote,
                onBackClick = this@NumberingFormatScreen::popBackStack
            )
        },
        content = {
            NestedLazyColumn {
                items(formats) { item ->
                    Checkbox(
                        title = stringResource(item.res),
                        updateChecked = property.numFormat != null && property.numFormat?.value == item.format,
                        onCheck = {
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

/**
 * Unlike the format screen, numRestart is compared and stored as item.format directly, with no
 * enum lookup. A null numRestart leaves every option unticked.
 */
@Composable
private fun FragmentScope.NumberingScreen(viewModel: DocsFootnoteViewModel, isEndnote: Boolean) {
    val formats = viewModel.numRestartItems
    val property = if (isEndnote) viewModel.endnotePropertyFlow.collectAsState().value
    else viewModel.footnotePropertyFlow.collectAsState().value
    AppScaffold(
        topBar = {
            AppBar(
                title = if (isEndnote) R.string.docs_add_other_endnote else R.string.docs_add_other_footnote,
                onBackClick = this@NumberingScreen::popBackStack
            )
        },
        content = {
            NestedLazyColumn {
                items(formats) { item ->
                    Checkbox(
                        title = stringResource(item.res),
                        updateChecked = property.numRestart != null && property.numRestart == item.format,
                        onCheck = {
                            if (isEndnote) viewModel.setEndnoteProperty(property.copy(numRestart = item.format))
                            else viewModel.setFootnoteProperty(property.copy(numRestart = item.format))
                        }
                    )
                }
                // One empty item after the restart options; it has no content.
                item { }
            }
        }
    )
}

// Renders the start number in the style of the given numbering format.
private fun getValue(numFormat: Int, numStart: Int) =
    when(numFormat) {
        // Letter formats pass numStart - 1, while roman formats pass numStart unchanged: start 1
        // gives 0 to intToAlphabetic but 1 to intToRoman. The Boolean is true for the lower-case
        // formats. Any other value, including the -1 used for a missing format, prints the plain
        // decimal number.
        c_oAscNumberingFormat.LowerLetter.value -> DigitsUtils.intToAlphabetic(numStart - 1, true)
        c_oAscNumberingFormat.UpperLetter.value -> DigitsUtils.intToAlphabetic(numStart - 1, false)
        c_oAscNumberingFormat.LowerRoman.value -> DigitsUtils.intToRoman(numStart, true)
        c_oAscNumberingFormat.UpperRoman.value -> DigitsUtils.intToRoman(numStart, false)
        else -> numStart.toString()
    }
