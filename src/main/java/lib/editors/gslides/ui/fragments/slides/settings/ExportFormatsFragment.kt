/*
 * Lists the six formats a slide presentation can be saved in and opens that list as a fragment.
 * show builds an instance through newInstance, which puts the export flag into the arguments, and
 * hands it to performTransaction in the slide fragment container under TAG.
 */
package lib.editors.gslides.ui.fragments.slides.settings

import androidx.fragment.app.FragmentManager
import app.files.DocumentFormat
import app.slides.resources.SlideId
import app.slides.resources.SlideString
import app.util.performTransaction
import app.util.withArguments
import lib.editors.gbase.R
import lib.editors.gbase.ui.fragments.base.settings.BaseSettingsSave
import lib.editors.gbase.ui.fragments.base.settings.FormatItem
import lib.editors.resources.R.drawable

class ExportFormatsFragment: BaseSettingsSave() {
    companion object {
        val TAG: String = ExportFormatsFragment::class.java.simpleName

        /**
         * export defaults to false, so a call that leaves it out builds the download variant.
         */
        fun show(fragmentManager: FragmentManager, export: Boolean = false) {
            fragmentManager.performTransaction(
                newInstance(export),
                containerId = SlideId.fragmentContainer,
                tag = TAG
            )
        }

        fun newInstance(export: Boolean): ExportFormatsFragment {
            // The flag is only stored in the arguments under key_export, and nothing in this class
            // reads it back.
            return ExportFormatsFragment().withArguments(
                "key_export" to export
            )
        }
    }

    /**
     * A custom getter builds a fresh list on each read; PPTX, ODP, POTX and OTP use slide-module
     * labels and icons, while PDF and PDF/A use the shared gbase R.
     */
    override val formats: List<FormatItem> get() {
        return listOf(
            FormatItem(SlideString.slides_context_settings_download_pptx, drawable.gs_ic_format_pptx, DocumentFormat.Pptx),
            FormatItem(R.string.context_settings_download_pdf, R.drawable.drawable_ic_pdf, DocumentFormat.Pdf),
            FormatItem(SlideString.slides_context_settings_download_odp, drawable.gs_ic_format_odp, DocumentFormat.Odp),
            FormatItem(SlideString.slides_context_settings_download_potx, drawable.gs_ic_format_potx, DocumentFormat.Potx),
            FormatItem(R.string.context_settings_download_pdfa, R.drawable.drawable_ic_pdfa, DocumentFormat.PdfA),
            FormatItem(SlideString.slides_context_settings_download_otp, drawable.gs_ic_format_otp, DocumentFormat.Otp)
        )
    }

}
