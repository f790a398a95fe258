/*
 * Shows the spreadsheet download and export format list. The shared save-settings base receives
 * the formats from this class. The companion builds the fragment with an export flag in its
 * arguments and places it in the fragment container. Download and export use the same list of
 * seven formats, and only the stored flag differs between them.
 */
package lib.editors.gcells.ui.fragments.cells.settings

import androidx.fragment.app.FragmentManager
import app.files.DocumentFormat
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.ui.fragments.base.settings.BaseSettingsSave
import lib.editors.gbase.ui.fragments.base.settings.FormatItem
import org.koin.android.ext.android.inject
import app.cells.resources.StringIds
import app.cells.resources.ViewIds
import app.util.performTransaction
import app.util.withArguments

class DownloadFragment : BaseSettingsSave() {

    companion object {

        val TAG: String = DownloadFragment::class.java.simpleName

        fun newInstance(export: Boolean): DownloadFragment {
            // Stores the flag under key_export, so a plain download carries false and export
            // carries true.
            return DownloadFragment().withArguments("key_export" to export)
        }

        fun show(fragmentManager: FragmentManager, export: Boolean = false) {
            fragmentManager.performTransaction(newInstance(export), ViewIds.fragmentContainer, TAG)
        }
    }

    /**
     * Koin resolves this lazily on first access, so formats can only be read after the dependency
     * graph has been started.
     */
    val res: EditorResources by inject()

    /**
     * This is a getter, so each read rebuilds the list and repeats the icon lookups. Spreadsheet
     * formats take their labels from StringIds and their icons from name lookups through res. The
     * two PDF entries use the shared library's own string and drawable resources.
     */
    override val formats: List<FormatItem>
        get() = listOf(
            FormatItem(
                StringIds.cells_context_settings_download_xlsx,
                res.getIcon("ic_format_xlsx"),
                DocumentFormat.Xlsx
            ),
            FormatItem(
                R.string.context_settings_download_pdf,
                R.drawable.drawable_ic_pdf,
                DocumentFormat.Pdf
            ),
            FormatItem(
                StringIds.cells_context_settings_download_ods,
                res.getIcon("ic_format_ods"),
                DocumentFormat.Ods
            ),
            FormatItem(
                StringIds.cells_context_settings_download_xltx,
                res.getIcon("ic_format_xltx"),
                DocumentFormat.Xltx
            ),
            FormatItem(
                R.string.context_settings_download_pdfa,
                R.drawable.drawable_ic_pdfa,
                DocumentFormat.PdfA
            ),
            FormatItem(
                StringIds.cells_context_settings_download_ots,
                res.getIcon("ic_format_ots"),
                DocumentFormat.Ots
            ),
            FormatItem(
                StringIds.cells_context_settings_download_csv,
                res.getIcon("ic_format_csv"),
                DocumentFormat.Csv
            )
        )
}
