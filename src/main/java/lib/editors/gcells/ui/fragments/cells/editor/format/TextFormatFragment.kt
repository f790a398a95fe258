/*
 * Builds a Compose screen for cell text format with horizontal and vertical alignment rows, a
 * wrap-text checkbox and a link to the text direction screen. The widgets read from
 * CellStateSubject. Each user choice calls CellActionsComponent.setCellInfo with a block that sets
 * a single field. The flags are rebuilt whole, so other flag values are kept.
 */
package lib.editors.gcells.ui.fragments.cells.editor.format

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.cells.resources.StringIds
import org.koin.android.ext.android.get
import app.ui.ResourceTitledCheckbox
import app.ui.titledItemDefaults
import lib.editors.cells.data.CellFlag
import lib.editors.gbase.R
import lib.editors.gbase.compose.CellsTheme
import lib.editors.gbase.mvp.models.settings.text.HAlignRowItem
import lib.editors.gbase.mvp.models.settings.text.VAlignRowItem
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gbase.ui.views.compose.link.EditorsRowSingleOptionsItem
import lib.editors.gcells.di.CellActionsComponent
import lib.editors.gcells.state.CellStateSubject
import lib.editors.gcells.ui.fragments.cells.editor.CellsTextDirectionFragment

internal class TextFormatFragment: BasePropertyFragment<Any>(fragmentTitle = StringIds.cells_settings_text_format) {

    /**
     * Resolved from Koin on first use, which is the first handler call.
     */
    private val cellsEventComponent: CellActionsComponent by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    override fun initViews() {
        initComposeView {
            CellsTheme {
                Surface(color = MaterialTheme.colors.surface) {
                    // The initial value is null, not the subject's current value. Until the first
                    // emission, no alignment is active and wrap shows unchecked.
                    val value by get<CellStateSubject>().subject.collectAsState(null)

                    Column {
                        EditorsRowSingleOptionsItem(
                            options = HAlignRowItem.items,
                            active = value?.horAlign,
                            onClick = ::setHAlign,
                        )
                        EditorsRowSingleOptionsItem(
                            options = VAlignRowItem.getItems(false),
                            active = value?.vertAlign,
                            onClick = ::setVAlign,
                        )

                        ResourceTitledCheckbox(
                            titleRes = StringIds.cells_settings_text_format_wrap,
                            checked = value?.flags?.wrapText ?: false,
                            onCheck = ::setWrapText
                        )

                        titledItemDefaults(
                            titleRes = R.string.text_direction_title,
                            onClick = ::showTextDirectionFragment
                        )
                    }
                }
            }
        }
    }

    private fun setHAlign(align: HAlignRowItem) {
        cellsEventComponent.setCellInfo {
            horAlign = align.key
        }
    }

    private fun setVAlign(align: VAlignRowItem) {
        cellsEventComponent.setCellInfo {
            vertAlign = align.key
        }
    }

    private fun setWrapText(isChecked: Boolean) {
        cellsEventComponent.setCellInfo {
            // If the cell has no flags yet, it starts from a default-constructed CellFlag, so the
            // other four values come from its defaults.
            val current = flags ?: CellFlag()
            // Positional arguments copy merge, shrinkToFit, selectionType and lockText unchanged
            // and put isChecked third. A change to CellFlag's parameter order would silently move
            // the wrap value into another flag.
            flags = CellFlag(current.merge, current.shrinkToFit, isChecked, current.selectionType, current.lockText)
        }
    }

    private fun showTextDirectionFragment(){
        // Opens the text direction settings as a nested screen through showFragment.
        showFragment(CellsTextDirectionFragment.newInstance())
    }

    companion object {
        /**
         * The class's simple name, for use as a fragment tag.
         */
        val TAG: String = TextFormatFragment::class.java.simpleName

        fun newInstance(): TextFormatFragment {
            return TextFormatFragment()
        }
    }

}
