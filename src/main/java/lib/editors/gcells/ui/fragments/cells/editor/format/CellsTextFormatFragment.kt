/*
 * Shows a settings panel for the current cell's text format, with horizontal alignment, vertical
 * alignment and a wrap-text switch, built in Compose inside the fragment's compose view. The
 * controls read their state from the CellInfoSubject stream. Each user choice is passed to the
 * EventComponent's setCellInfo as a lambda that changes one field of the info. New emissions from
 * the subject recompose the controls with the updated values.
 */
package lib.editors.gcells.ui.fragments.cells.editor.format

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import app.ui.AppSwitchItem
import lib.editors.gbase.compose.CellsTheme
import lib.editors.gbase.mvp.models.settings.text.HAlignRowItem
import lib.editors.gbase.mvp.models.settings.text.VAlignRowItem
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gbase.ui.views.compose.link.EditorsRowSingleOptionsItem
import lib.editors.gcells.R
import lib.editors.gcells.databinding.CellsTextFormatLayoutBinding
import lib.editors.gcells.di.EventComponent
import lib.editors.gcells.rx.CellInfoSubject
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject

class CellsTextFormatFragment : BasePropertyFragment<CellsTextFormatLayoutBinding>(
    fragmentTitle = R.string.cells_settings_text_format
) {
    /**
     * Injected lazily through Koin. The three setters use it to send the user's changes.
     */
    private val cellsEventComponent: EventComponent by inject()

    companion object {
        val TAG: String = CellsTextFormatFragment::class.java.simpleName

        fun newInstance(): CellsTextFormatFragment {
            return CellsTextFormatFragment()
        }
    }

    override fun initViews() {

        initComposeView {
            CellsTheme(false) {

                Surface(color = MaterialTheme.colors.background) {

                    val infoSubject = getKoinScope().get<CellInfoSubject>()
                    // This is null until the subject first emits. Until then both option rows have
                    // no selection and the switch is off.
                    val cellInfo by infoSubject.subject.collectAsState(initial = null)

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // The row takes its initial selection from horAlign. A tap goes to
                        // setHAlign, which writes the chosen item's value back to that same field.
                        EditorsRowSingleOptionsItem(
                            options = HAlignRowItem.items,
                            initialSelected = cellInfo?.horAlign,
                            onClick = this@CellsTextFormatFragment::setHAlign
                        )

                        EditorsRowSingleOptionsItem(
                            options = VAlignRowItem.getItems(false),
                            initialSelected = cellInfo?.vertAlign,
                            onClick = this@CellsTextFormatFragment::setVAlign
                        )

                        // Comparing with true keeps the switch off when flags or wrapText is null.
                        AppSwitchItem(
                            title = R.string.cells_settings_text_format_wrap,
                            checked = cellInfo?.flags?.wrapText == true,
                            onCheckedChange = this@CellsTextFormatFragment::setWrapText
                        )

                    }

                }

            }
        }
    }

    internal fun setWrapText(isChecked: Boolean) {

        // The safe call skips the assignment when info.flags is null, so the change is not applied
        // to that info.
        cellsEventComponent.setCellInfo { info -> info.flags?.wrapText = isChecked }
    }

    internal fun setHAlign(align: HAlignRowItem) {

        // This stores the option's value rather than the item itself, because horAlign holds the
        // value that the row reads as its initial selection.
        cellsEventComponent.setCellInfo { info -> info.horAlign = align.value }
    }

    internal fun setVAlign(align: VAlignRowItem) {

        cellsEventComponent.setCellInfo { info -> info.vertAlign = align.value }
    }

}
