/*
 * Builds the document settings column with orientation choices, page-format and color-scheme
 * links, and two switches. It only reads the given state and format, and it reports taps through
 * the supplied lambdas. Changes therefore appear only once the caller recomposes it with new
 * state.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.ui.AppArrowItem
import app.ui.AppHeaderItem
import app.ui.AppSelectItem
import app.ui.AppSwitchItem
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gbase.ui.fragments.base.NestedColumn
import lib.editors.gbase.ui.fragments.common.fragments.SettingsColorSchemesFragment
import lib.editors.gdocs.R
import lib.editors.gdocs.mvp.models.docs.PageFormat
import lib.editors.gdocs.mvvm.DocumentSettingsState

@Composable
private fun BoxScope.MainScreenContent(
    state: DocumentSettingsState,
    onOrientationClick: (Boolean) -> Unit,
    currentFormat: PageFormat?,
    fragment: DocsDocumentSettingsFragment,
    onNonPrintingClick: (Boolean) -> Unit,
    onAutoHyphenation: (Boolean) -> Unit,
    screenScope: FragmentScope
) {
    NestedColumn {

        AppHeaderItem(textId = lib.editors.gbase.R.string.settings_screen_orientation)

        // Both orientation rows read state.portrait, so exactly one is selected. Portrait reports
        // true and landscape reports false.
        AppSelectItem(
            titleId = lib.editors.gbase.R.string.settings_screen_orientation_portrait,
            selected = state.portrait,
            onClick = { onOrientationClick.invoke(true) }
        )

        AppSelectItem(
            titleId = lib.editors.gbase.R.string.settings_screen_orientation_landscape,
            selected = !state.portrait,
            onClick = { onOrientationClick.invoke(false) }
        )

        AppHeaderItem(textId = lib.editors.gbase.R.string.settings_document_format)

        // With no current format, the row falls back to the A4 title and shows no size. Its tap is
        // skipped when navController is null.
        AppArrowItem(
            titleId = currentFormat?.title ?: lib.editors.gbase.R.string.settings_format_a4,
            text = currentFormat?.formattedSize,
            onClick = { screenScope.navController?.navigate("FORMATS") }
        )

        // Color schemes open as a separate fragment on the parent fragment manager, outside this
        // screen's navigation.
        AppArrowItem(
            titleId = lib.editors.gbase.R.string.settings_color_schemes,
            onClick = {
                SettingsColorSchemesFragment.show(fragment.parentFragmentManager)
            },
        )

        AppSwitchItem(
            titleId = R.string.settings_non_printing_symbols,
            checked = state.nonPrinting,
            onClick = onNonPrintingClick
        )

        AppSwitchItem(
            titleId = R.string.settings_auto_hyphenation,
            checked = state.autoHyphenation,
            onClick = onAutoHyphenation
        )
    }
}
