/*
 * Lists the file formats a spreadsheet can be saved as, for the save screen built on
 * BaseSettingsSave. The companion creates the fragment with an export flag stored in its arguments
 * under KEY_EXPORT. It then shows the fragment in the gcells fragment container, tagged with the
 * class's simple name. getFormats pairs each of seven file extensions with a label string and an
 * icon.
 */
package lib.editors.gcells.ui.fragments.cells.settings

import androidx.fragment.app.FragmentManager
import lib.editors.gbase.ui.fragments.base.settings.BaseSettingsSave
import lib.editors.gbase.ui.fragments.base.settings.FormatItem
import lib.toolkit.base.managers.utils.FragmentUtils
import app.util.withArguments as putArgs
class CellsSettingsSave : BaseSettingsSave() {

    companion object {

        /**
         * Transaction tag for this screen, taken from the class's simple name.
         */
        val TAG: String = CellsSettingsSave::class.java.simpleName

        /**
         * Private, so within this file only newInstance writes the export flag.
         */
        private const val KEY_EXPORT = "key_export"

        /**
         * The flag goes into the arguments rather than a field, so it is still there when Android
         * recreates the fragment.
         */
        fun newInstance(export: Boolean) = lib.editors.gcells.ui.fragments.cells.settings.CellsSettingsSave()
            .putArgs(
                lib.editors.gcells.ui.fragments.cells.settings.CellsSettingsSave.KEY_EXPORT to export
            )

        /**
         * export defaults to false, which is the Download path in CellsSettings, while Export
         * passes true. The fragment is placed in R.id.fragmentContainer of the gcells module, so
         * the hosting layout must contain a view with that id.
         */
        fun show(manager: FragmentManager, export: Boolean = false) = FragmentUtils
            .showFragment(
                manager,
                lib.editors.gcells.ui.fragments.cells.settings.CellsSettingsSave.newInstance(export),
                lib.editors.gcells.R.id.fragmentContainer,
                lib.editors.gcells.ui.fragments.cells.settings.CellsSettingsSave.TAG
            )
    }

    /**
     * Builds a new list on each call with seven entries in fixed order, XLSX first and CSV last.
     * PDF and PDF/A take their label and icon from gbase resources, and the other five take theirs
     * from gcells. A new format needs one more FormatItem with its label, icon and FileExtensions
     * constant.
     */
    override fun getFormats() = listOf(
        FormatItem(
            resId = lib.editors.gcells.R.string.cells_context_settings_download_xlsx,
            drawableResId = lib.editors.gcells.R.drawable.drawable_ic_format_xlsx,
            format = lib.toolkit.base.managers.tools.FileExtensions
                .XLSX
        ),
        FormatItem(
            resId = lib.editors.gbase.R.string.context_settings_download_pdf,
            drawableResId = lib.editors.gbase.R.drawable.drawable_ic_pdf,
            format = lib.toolkit.base.managers.tools.FileExtensions
                .PDF
        ),
        FormatItem(
            resId = lib.editors.gcells.R.string.cells_context_settings_download_ods,
            drawableResId = lib.editors.gcells.R.drawable.drawable_ic_format_ods,
            format = lib.toolkit.base.managers.tools.FileExtensions
                .ODS
        ),
        FormatItem(
            resId = lib.editors.gcells.R.string.cells_context_settings_download_xltx,
            drawableResId = lib.editors.gcells.R.drawable.drawable_ic_format_xltx,
            format = lib.toolkit.base.managers.tools.FileExtensions
                .XLTX
        ),
        FormatItem(
            resId = lib.editors.gbase.R.string.context_settings_download_pdfa,
            drawableResId = lib.editors.gbase.R.drawable.drawable_ic_pdfa,
            format = lib.toolkit.base.managers.tools.FileExtensions
                .PDFA
        ),
        FormatItem(
            resId = lib.editors.gcells.R.string.cells_context_settings_download_ots,
            drawableResId = lib.editors.gcells.R.drawable.drawable_ic_format_ots,
            format = lib.toolkit.base.managers.tools.FileExtensions
                .OTS
        ),
        FormatItem(
            resId = lib.editors.gcells.R.string.cells_context_settings_download_csv,
            drawableResId = lib.editors.gcells.R.drawable.drawable_ic_format_csv,
            format = lib.toolkit.base.managers.tools.FileExtensions
                .CSV
        ),
    )
}
