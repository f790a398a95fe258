package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.AppHeaderItem
import app.ui.NestedColumn
import app.ui.ResourceLabeledButton
import app.ui.ShowIcon
import app.ui.TitledCheckbox
import app.ui.TitledItem
import lib.editors.gbase.R
import lib.editors.gbase.mvp.models.MeasureUnit
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gdocs.mvp.models.docs.PageFormat
import lib.editors.gdocs.mvvm.LayoutState

/**
 * Body of the main layout settings: margins, orientation, format, columns, line numbers and auto
 * hyphenation.
 */
@Composable
internal fun DocsLayoutFragmentMainContent(
    scope: FragmentScope,
    state: LayoutState,
    currentFormat: PageFormat?,
    currentMeasureUnit: MeasureUnit?,
    onMarginsClick: () -> Unit,
    onOrientationClick: (Boolean) -> Unit,
    onColumnClick: () -> Unit,
    onAutoHyphenation: (Boolean) -> Unit,
) {
    NestedColumn {
        TitledItem(title = R.string.settings_document_margins, onClick = onMarginsClick)

        // The two orientation buttons always show opposite states.
        AppHeaderItem(R.string.settings_screen_orientation)
        ResourceLabeledButton(R.string.settings_screen_orientation_portrait, icon = state.portrait) {
            onOrientationClick(true)
        }
        ResourceLabeledButton(R.string.settings_screen_orientation_landscape, icon = !state.portrait) {
            onOrientationClick(false)
        }
        ShowIcon()

        AppHeaderItem(R.string.settings_document_format)
        // With no current format the title falls back to A4 and no size is shown; with no unit the
        // size is in centimetres without a unit label.
        val formattedSize = currentFormat?.getFormattedSize(
            currentMeasureUnit ?: MeasureUnit.Cm(),
            currentMeasureUnit?.title?.let { stringResource(it) }.orEmpty()
        )
        TitledItem(title = currentFormat?.title ?: R.string.settings_format_a4, value = formattedSize) {
            scope.navController?.navigate("FORMATS")
        }
        ShowIcon()

        TitledItem(title = lib.editors.gdocs.R.string.docs_column_title, icon = state.columnOption.icon, onClick = onColumnClick)
        TitledItem(title = lib.editors.gdocs.R.string.docs_line_numbers_title) {
            scope.navController?.navigate("LINE_NUMBERS")
        }
        TitledCheckbox(
            title = stringResource(lib.editors.gdocs.R.string.settings_auto_hyphenation),
            checked = state.autoHyphenation,
            onCheck = onAutoHyphenation
        )
    }
}
