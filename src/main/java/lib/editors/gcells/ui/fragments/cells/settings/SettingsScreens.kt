/*
 * Four composable settings screens: a main screen with formula language, region and separator
 * options, and three pickers it opens. The main screen navigates through the nullable
 * navController to the routes "Formula", "Region", "Separator/false" and "Separator/true". The
 * pickers report a choice only through their onClick callbacks and leave via popBackStack from the
 * back arrow. The caller supplies every displayed value. SeparatorScreen is the only one that
 * keeps local state, a draft string.
 */
package lib.editors.gcells.ui.fragments.cells.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gcells.managers.tools.FormulaUi
import lib.editors.gcells.managers.tools.RegionModel
import lib.editors.resources.R

import app.cells.resources.StringIds
import app.ui.AnimatedVisibilityVerticalFade
import app.ui.AppBar
import app.ui.AppScaffold
import app.ui.ArrowItem
import app.ui.ArrowTextItem
import app.ui.BasicTextFieldString
import app.ui.FormattedText
import app.ui.AppHeaderItem as Header
import app.ui.IconButton
import app.ui.LabeledButton
import app.ui.NestedColumn
import app.ui.NestedLazyColumn
import app.ui.SwitchItem
import app.ui.VerticalSpacer

//----------------------------------------------------------------------------------------------------------------------
// Language screen
//----------------------------------------------------------------------------------------------------------------------

@Composable
internal fun FragmentScope.LanguageScreen(
    currentLanguage: String,
    languages: Array<FormulaUi>,
    onClick: (FormulaUi) -> Unit
) {
    // Picking a language does not close the screen or change the highlight here; it hands the
    // whole FormulaUi to onClick, and the highlight follows only when the caller recomposes with a
    // new currentLanguage.
    AppScaffold(
        topBar = {
            AppBar(
                title = StringIds.context_formula_language,
                backgroundColor = MaterialTheme.colorScheme.surface,
                onBackClick = this::popBackStack
            )
        }, content = {
            NestedLazyColumn {
                // A row is highlighted by comparing its lang with currentLanguage, so no row is
                // highlighted if none matches, and two entries sharing a lang would both be
                // highlighted.
                items(languages) { formula ->
                    LabeledButton(
                        title = formula.display,
                        selected = formula.lang == currentLanguage,
                        subtitle = formula.example,
                        onClick = {
                            onClick(formula)
                        }
                    )
                }
            }
        })
}

//----------------------------------------------------------------------------------------------------------------------
// Main screen
//----------------------------------------------------------------------------------------------------------------------

@Composable
internal fun FragmentScope.MainScreen(
    currentFormulaLang: FormulaUi,
    separators: Pair<String, String>,
    regionSample: String,
    isFollow: Boolean,
    isSpecialSeparators: Boolean,
    currentRegion: RegionModel,
    onBackClick: () -> Unit,
    onFollowClick: (Boolean) -> Unit,
    onSeparatorsClick: (Boolean) -> Unit
) {
    // The switches keep no state of their own: each toggle goes straight to onFollowClick or
    // onSeparatorsClick, and the switch moves only after the caller passes back the new isFollow
    // or isSpecialSeparators.
    AppScaffold(
        topBar = {
            AppBar(title = StringIds.context_region_and_language_setting, onBackClick = onBackClick)
        }, content = {
            NestedColumn {
                Header(StringIds.context_formula_language)
                // Because navController is nullable, this and the other navigation taps do nothing
                // when it is null.
                ArrowTextItem(
                    title = currentFormulaLang.display,
                    description = currentFormulaLang.example,
                    onClick = { navController?.navigate("Formula") }
                )
                Header(StringIds.context_region_setting)
                SwitchItem(
                    title = StringIds.cells_region_follow_the_system,
                    checked = isFollow,
                    onCheckedChange = onFollowClick
                )
                // The region picker and all separator options exist only while the region is not
                // following the system; switching follow on hides the whole block with a vertical
                // fade.
                AnimatedVisibilityVerticalFade(visible = !isFollow) {
                    Column {
                        ArrowItem(
                            title = StringIds.cells_choose_region,
                            valueColor = MaterialTheme.colorScheme.primary,
                            value = "${currentRegion.emoji} ${currentRegion.countryName}",
                            onClick = { navController?.navigate("Region") }
                        )
                        VerticalSpacer(16.dp)
                        FormattedText(id = StringIds.cells_choose_region_info)
                        VerticalSpacer(16.dp)
                        SwitchItem(
                            title = StringIds.cells_special_separator,
                            checked = isSpecialSeparators,
                            onCheckedChange = onSeparatorsClick
                        )
                        // This block is nested, so both the manual region mode and the special
                        // separators switch must be on for it to show; for example, isFollow =
                        // true hides it even when isSpecialSeparators is true.
                        AnimatedVisibilityVerticalFade(visible = isSpecialSeparators) {
                            Column {
                                // A blank separator is shown by its name
                                ArrowItem(
                                    title = StringIds.cells_decimal_separator,
                                    value = separators.first.ifBlank { stringResource(StringIds.cells_separator_space) },
                                    onClick = { navController?.navigate("Separator/false") }
                                )
                                ArrowItem(
                                    title = StringIds.cells_group_separator,
                                    value = separators.second.ifBlank { stringResource(StringIds.cells_separator_space) },
                                    onClick = { navController?.navigate("Separator/true") }
                                )
                            }
                        }
                    }
                }
                // The system-follow note takes the place of the hidden region block, but it
                // appears and disappears without animation, unlike that block.
                if (isFollow) {
                    VerticalSpacer(16.dp)
                    FormattedText(id = StringIds.cells_follow_system_info)
                }
                VerticalSpacer(16.dp)
                // The region sample is shown centred at the bottom in every mode, whatever the
                // switches hold.
                Text(
                    text = regionSample,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        })
}

//----------------------------------------------------------------------------------------------------------------------
// Region screen
//----------------------------------------------------------------------------------------------------------------------

@Composable
internal fun FragmentScope.RegionScreen(
    regions: Array<RegionModel>, currentCode: Int, onClick: (RegionModel) -> Unit
) {
    // Tapping a region only calls onClick with it; any saving or leaving the screen is up to the
    // caller.
    AppScaffold(
        topBar = {
            AppBar(
                title = StringIds.context_region_setting,
                backgroundColor = MaterialTheme.colorScheme.surface,
                onBackClick = this::popBackStack
            )
        }, content = {
            NestedLazyColumn {
                items(regions) { region ->
                    val label = "${region.emoji} ${region.langNameWithCountryName}"
                    // Selection is decided by numeric regionCode alone, so the label text has no
                    // part in which row is marked.
                    val selected = currentCode == region.regionCode
                    LabeledButton(title = label, selected = selected, onClick = {
                        onClick(region)
                    })
                }
            }
        })
}

//----------------------------------------------------------------------------------------------------------------------
// Separator screen
//----------------------------------------------------------------------------------------------------------------------

@Composable
internal fun FragmentScope.SeparatorScreen(isGroup: Boolean, separators: String, onClick: (String) -> Unit) {
    // Both remembers have no keys, so the draft is taken from separators on the first composition
    // only and later changes to that parameter do not reset what the user typed.
    val focusRequester = remember { FocusRequester() }
    val separatorState = remember { mutableStateOf(separators) }
    // With Unit as key this effect runs once when the screen enters composition, moving focus into
    // the text field.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    AppScaffold(
        topBar = {
            AppBar(
                title = if (isGroup) StringIds.cells_group_separator else StringIds.cells_decimal_separator,
                actions = {
                    IconButton(iconRes = R.drawable.gc_ic_accept, onClick = { onClick(separatorState.value) })
                },
                onBackClick = this::popBackStack
            )
        }, content = {
            NestedColumn {
                Header(if (isGroup) StringIds.cells_group_separator else StringIds.cells_decimal_separator)
                BasicTextFieldString(
                    modifier = Modifier.padding(horizontal = 16.dp).focusRequester(focusRequester),
                    state = separatorState,
                    hint = stringResource(StringIds.cells_separator_space),
                    onValueChange = { value ->
                        // A separator is one character at most
                        if (value.length <= 1) {
                            // Input longer than one character is dropped whole rather than cut
                            // down: with "," in the field, typing "." produces ",." of length 2,
                            // so the field keeps "," until the user deletes it first.
                            separatorState.value = value
                        }
                    },
                    onDone = { onClick(separatorState.value) }
                )
                VerticalSpacer(16.dp)
                // Explanatory text under the field; it has no effect on which values are accepted.
                FormattedText(id = StringIds.cells_enter_separators_info)
            }
        })
}
