/*
 * Lists the formats a text document can be downloaded or exported to, for BaseSettingsSave to
 * show. The export flag passed to show is stored as the "key_export" argument. Form documents get
 * a shorter list. Icons for most entries are looked up by name through the injected
 * EditorResources, while the PDF entries use fixed drawables.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.fragment.app.FragmentManager
import app.files.DocumentFormat
import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.ui.fragments.base.settings.BaseSettingsSave
import lib.editors.gbase.ui.fragments.base.settings.FormatItem
import lib.editors.gdocs.R
import org.koin.android.ext.android.inject
import app.util.performTransaction
import app.util.withArguments

internal class DocsSettingsSave : BaseSettingsSave() {

    companion object {
        val TAG: String = DocsSettingsSave::class.java.simpleName

        fun newInstance(export: Boolean): DocsSettingsSave {
            // export defaults to false through show, so Download and Export open the same screen
            // and differ only in this argument.
            return DocsSettingsSave().withArguments("key_export" to export)
        }

        fun show(fragmentManager: FragmentManager, export: Boolean = false) {
            fragmentManager.performTransaction(newInstance(export), R.id.fragmentContainer, TAG, true)
        }
    }

    override val formats: List<FormatItem> get() {
        // DOCX and PDF come first and are always present; for a form these two are the whole list.
        val formats = mutableListOf(
            FormatItem(R.string.docs_context_settings_download_docx, res.getIcon("ic_format_docx"), DocumentFormat.OOXML),
            FormatItem(lib.editors.gbase.R.string.context_settings_download_pdf, lib.editors.gbase.R.drawable.drawable_ic_pdf, DocumentFormat.PDF)
        )

        // Non-form documents get six more entries appended after PDF, giving eight in this order:
        // DOCX, PDF, ODT, DOTX, PDF/A, OTT, RTF, TXT.
        if (!editor.isForm) {
            formats.add(FormatItem(R.string.docs_context_settings_download_odt, res.getIcon("ic_format_odt"), DocumentFormat.ODT))
            formats.add(FormatItem(R.string.docs_context_settings_download_dotx, res.getIcon("ic_format_dotx"), DocumentFormat.OOXML_TEMPLATE))
            formats.add(FormatItem(lib.editors.gbase.R.string.context_settings_download_pdfa, lib.editors.gbase.R.drawable.drawable_ic_pdfa, DocumentFormat.PDFA))
            formats.add(FormatItem(R.string.docs_context_settings_download_ott, res.getIcon("ic_format_ott"), DocumentFormat.ODT_TEMPLATE))
            formats.add(FormatItem(R.string.docs_context_settings_download_rtf, res.getIcon("ic_format_rtf"), DocumentFormat.RTF))
            formats.add(FormatItem(R.string.docs_context_settings_download_txt, res.getIcon("ic_format_txt"), DocumentFormat.TXT))
        }
        // A new list is built on every read of formats.
        return formats
    }

    /**
     * Resolved on first use, which is the first read of formats.
     */
    val res: EditorResources by inject()
}
