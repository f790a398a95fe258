/*
 * Builds the region settings column: a formula-language row, then a follow-the-system switch. When
 * following is off, an animated block shows the chosen region, an explanation and a
 * special-separators switch that itself reveals the separator content. When following is on, only
 * an explanatory description appears in its place. A centered sample text closes the column. All
 * values come in through the constructor, and switch changes leave only through onFollowClick and
 * onSeparatorsClick, so the caller must rebuild this with new state for the UI to change.
 */
package lib.editors.gcells.ui.fragments.cells.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.AnimatedVisibilityVerticalFade
import app.ui.AppArrowItem
import app.ui.AppDescriptionItem
import app.ui.AppHeaderItem
import app.ui.AppSwitchItem
import app.ui.VerticalSpacer
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gcells.R
import lib.editors.gcells.managers.tools.FormulaUi
import lib.editors.gcells.managers.tools.RegionModel

private class RegionSettingsColumnContent constructor(
    private val currentFormulaLang: FormulaUi,
    private val isFollow: Boolean,
    private val onFollowClick: (Boolean) -> Unit,
    private val regionSample: String,
    private val scope: FragmentScope,
    private val currentRegion: RegionModel,
    private val isSpecialSeparators: Boolean,
    private val onSeparatorsClick: (Boolean) -> Unit,
    private val separators: Pair<String, String>
) {

    @Composable
    operator fun invoke(nestedColumn: ColumnScope) {

        AppHeaderItem(R.string.context_formula_language)

        AppArrowItem(
            title = currentFormulaLang.display,
            summary = currentFormulaLang.example,
            onClick = FormulaLanguageClick(scope)
        )

        AppHeaderItem(R.string.context_region_setting)

        AppSwitchItem(
            title = R.string.cells_region_follow_the_system,
            isChecked = isFollow,
            onClick = onFollowClick
        )

        // Shown only when isFollow is false, so this block and the follow-system description below
        // never appear together.
        AnimatedVisibilityVerticalFade(isVisible = !isFollow) {
            val summary = "${currentRegion.emoji} ${currentRegion.countryName}"
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                AppArrowItem(
                    summary = summary,
                    title = R.string.cells_choose_region,
                    textColor = MaterialTheme.colors.onSurface,
                    onClick = ChooseRegionClick(scope)
                )
                VerticalSpacer(16.dp)

                AppDescriptionItem(title = R.string.cells_choose_region_info)

                VerticalSpacer(16.dp)

                AppSwitchItem(
                    title = R.string.cells_special_separator,
                    isChecked = isSpecialSeparators,
                    onClick = onSeparatorsClick
                )

                // The separator editor depends on both switches: it appears only when isFollow is
                // false and isSpecialSeparators is true.
                AnimatedVisibilityVerticalFade(isVisible = isSpecialSeparators) {
                    SeparatorsContent(
                        separators = separators,
                        scope = scope
                    )
                }
            }
        }

        // In follow mode only a spacer and a description are added, using the same 16.dp gap as
        // the manual-region block.
        if (isFollow) {
            VerticalSpacer(16.dp)
            AppDescriptionItem(title = R.string.cells_follow_system_info)
        }

        VerticalSpacer(16.dp)

        // align needs a ColumnScope receiver, which invoke lacks, so the caller's column scope is
        // borrowed to center the sample.
        Text(
            modifier = with(nestedColumn) { Modifier.align(Alignment.CenterHorizontally) },
            text = regionSample,
            style = MaterialTheme.typography.body2,
            textAlign = TextAlign.Center,
        )
    }
}
