/*
 * Shows the selected shape's size in the current measure unit and edits it through a size dialog.
 * Image properties and the measure unit both come from injected reactive subjects. A Compose flag
 * opens the dialog, and accepting writes the new width and height back through the event component
 * and closes it. A unit change made in the dialog is emitted to the shared measure subject, so the
 * size row follows it.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.shape.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.ui.AppScaffold
import app.ui.NestedColumn
import app.ui.titledItem
import lib.editors.gbase.R
import lib.editors.gbase.mvp.models.MeasureUnit
import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.rx.MeasureSubject
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gbase.ui.views.compose.EditorsSizeDialog
import org.koin.android.ext.android.get

class AdvancedShapeSettingsFragment : BaseComposePropertyFragment(R.string.docs_settings_advanced_settings) {

    @Composable
    override fun ComposeContent() {
        val measureSubject = get<MeasureSubject>()
        // The flag is held by remember, so it lasts for this composition only and is not saved
        // across configuration changes.
        var sizeDialogState by remember {
            mutableStateOf(false)
        }
        val imageProperty = get<ImagePropertySubject>().subject.collectAsState(null).value

        val measureUnit by measureSubject.subject.collectAsState(null)

        AppScaffold {
            if (sizeDialogState) {

                // Until the measure subject emits a unit, the dialog falls back to centimetres.
                val unit = measureUnit ?: MeasureUnit.Cm()

                EditorsSizeDialog(
                    measureUnit = unit,
                    width = imageProperty?.width ?: 0.0,
                    height = imageProperty?.height ?: 0.0,
                    maxWidth = SHAPE_SIZE_MAX_MM,
                    maxHeight = SHAPE_SIZE_MAX_MM,
                    onMeasureUnitChange = measureSubject::emit,
                    onCancel = {
                        sizeDialogState = false
                    },
                    onAccept = { width, height ->
                        eventComponent.setImageProperty {
                            this.width = width
                            this.height = height
                        }
                        sizeDialogState = false
                    }
                )
            }

            NestedColumn {
                // Property sizes are kept in millimetres and converted for display; for example,
                // 100.0 mm shown in centimetres reads 10.00.
                val width = measureUnit?.fromMm(imageProperty?.width ?: 0.0)
                val height = measureUnit?.fromMm(imageProperty?.height ?: 0.0)
                val symbol = measureUnit?.getSymbol(requireContext())
                val sizeText = String.format("%.2f $symbol x %.2f $symbol", width, height)
                titledItem(
                    title = R.string.settings_text_size_title,
                    actionTitle = sizeText,
                    onClick = {
                        sizeDialogState = true
                    }
                )
            }
        }
    }

    companion object {
        /**
         * Upper bound, in millimetres, passed to the dialog for both width and height.
         */
        private const val SHAPE_SIZE_MAX_MM = 558.0

        fun newInstance() = AdvancedShapeSettingsFragment()
    }


}
