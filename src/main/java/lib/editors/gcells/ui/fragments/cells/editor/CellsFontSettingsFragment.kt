/*
 * Connects the shared font settings screen to spreadsheet cells. Each cell info emitted by the
 * injected subject becomes a FontState for the screen to show, and each edit goes back as a
 * set-cell-info event. That event carries a fresh CellInfo with only the changed font field filled
 * in. The factory methods add an argument flag that limits the screen to size only or name only.
 */
package lib.editors.gcells.ui.fragments.cells.editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.CellInfo
import lib.editors.cells.data.Font
import lib.editors.gbase.ui.fragments.common.fragments.property.text.FontSettingsFragment
import lib.editors.gcells.rx.CellInfoSubject
import app.util.withArguments as putArgs
import org.koin.android.ext.android.inject

class CellsFontSettingsFragment : FontSettingsFragment() {

    private val cellInfoSubject: CellInfoSubject by inject()
    /**
     * A missing cell or font gives size 0.0 and an empty name. The lambda never returns null, so
     * mapNotNull drops nothing.
     */
    override val fontState: Flow<FontState> = cellInfoSubject.subject
        .mapNotNull { cellInfo ->
            return@mapNotNull FontState(
                size = cellInfo?.font?.size ?: 0.0,
                font = cellInfo?.font?.name.orEmpty()
            )
        }

    override fun setFont(font: lib.editors.gbase.mvp.models.Font) = eventComponent.sendObjectEvent(
        type = SEEvents.KTSEEventTypeSetCellInfo.value,
        data = CellInfo().apply {
            // Only the name is set; the sent CellInfo leaves size and every other field at their
            // defaults.
            this.font = lib.editors.cells.data.Font().apply {
                this.name = font.name
            }
        }
    )

    override fun setFontSize(size: Double?) = eventComponent.sendObjectEvent(
        type = SEEvents.KTSEEventTypeSetCellInfo.value,
        data = CellInfo().apply {
            font = Font().apply {
                // A null size is passed on unchanged.
                this.size = size
            }
        }
    )

    companion object {

        val TAG: String = CellsFontSettingsFragment::class.java.simpleName

        fun newInstance(): CellsFontSettingsFragment = CellsFontSettingsFragment()

        fun newInstanceOnlyFontSize(): FontSettingsFragment =
            CellsFontSettingsFragment()
                .putArgs(KEY_ONLY_FONT_SIZE to true)

        fun newInstanceOnlyFont(): FontSettingsFragment =
            CellsFontSettingsFragment()
                .putArgs(KEY_ONLY_FONT to true)
    }
}
