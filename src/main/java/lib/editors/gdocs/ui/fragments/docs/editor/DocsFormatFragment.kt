/*
 * Shows the document's page formats from DocsLayoutViewModel and applies the chosen format's width
 * and height to the model. Tapping the first entry opens a size dialog for entering dimensions by
 * hand. The `dialog` state holds the format whose tap opened the dialog, and a null value hides
 * it. The measurement unit comes from the injected MeasureSubject stream, falls back to
 * centimetres when null, and unit changes made in the dialog are passed to the model.
 */
package lib.editors.gdocs.ui.fragments.docs.editor

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.ui.NestedColumn
import lib.editors.gbase.R
import lib.editors.gbase.mvp.models.MeasureUnit
import lib.editors.gbase.rx.MeasureSubject
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import lib.editors.gbase.ui.views.compose.EditorsSizeDialog
import lib.editors.gdocs.mvp.models.docs.PageFormat
import lib.editors.gdocs.mvvm.DocsLayoutViewModel
import lib.editors.gdocs.ui.fragments.docs.settings.FormatListItem
import org.koin.android.ext.android.get
import org.koin.androidx.compose.koinViewModel

class DocsFormatFragment : BaseComposeSettingsFragment(
    fragmentTitle = R.string.settings_document_format
) {
    companion object {
        val TAG: String = DocsFormatFragment::class.java.simpleName

        fun newInstance(): DocsFormatFragment {
            return DocsFormatFragment()
        }
    }

    @Composable
    override fun ComposeContent() {
        // Resolves the view model against the composition's ViewModelStoreOwner and throws
        // IllegalStateException when none is present.
        val model: DocsLayoutViewModel = LocalViewModelStoreOwner.current?.let {
            koinViewModel<DocsLayoutViewModel>(viewModelStoreOwner = it)
        }?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val currentFormat = model.currentPageFormat.collectAsState()
        val dialog = remember { mutableStateOf<PageFormat?>(null) }
        val measure = get<MeasureSubject>()
        // Starts from `measure.current`, so the first composition has a unit before the subject
        // emits.
        val currentUnit = measure.subject.collectAsState(measure.current)
        // Becomes an empty string when there is no unit or the unit has no title.
        val currentUnitTitle = currentUnit.value?.title?.let { stringResource(it) } ?: ""

        dialog.value?.let { d ->
            val title = remember { mutableIntStateOf(d.title) }
            // Starts from the document's current page format rather than the tapped entry, and
            // uses 210 by 297 only when no current format is known. Width must stay within 57 to
            // 1189 and height within 43 to 1189.
            EditorsSizeDialog(
                measureUnit = currentUnit.value ?: MeasureUnit.Cm(),
                title = title.intValue,
                width = currentFormat.value?.width ?: 210.0,
                height = currentFormat.value?.height ?: 297.0,
                minWidth = 57.0,
                maxWidth = 1189.0,
                minHeight = 43.0,
                maxHeight = 1189.0,
                onMeasureUnitChange = model::setMeasureUnit,
                onValuesChange = {
                    title.intValue = R.string.settings_format_custom
                },
                onCancel = {
                    dialog.value = null
                },
                onAccept = { width, height ->
                    model.setPageFormat(width, height)
                    dialog.value = null
                }
            )
        }

        NestedColumn(modifier = Modifier.background(MaterialTheme.colorScheme.surface)) {
            // Read again on each recomposition of the column, so the list follows the model.
            val formats = model.getFormats()
            val size = formats.size
            // Every row except the last shows a divider; with five formats, only index 4 hides it.
            formats.forEachIndexed { index, format ->
                FormatListItem(
                    format = format,
                    measureUnit = currentUnit.value ?: MeasureUnit.Cm(),
                    measureUnitString = currentUnitTitle,
                    showDivider = index != size - 1,
                    onClick = {
                        // The first entry opens the size dialog; the others are applied directly.
                        if (index == 0) {
                            // Stores the format passed back by FormatListItem, which makes the
                            // dialog block above compose.
                            dialog.value = it
                        } else {
                            model.setPageFormat(format.width, format.height)
                            // Clears any open dialog after the format is applied.
                            dialog.value = null
                        }
                    }
                )
            }
        }
    }
}
