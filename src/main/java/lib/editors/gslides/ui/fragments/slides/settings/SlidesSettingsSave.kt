/*
 * Provides the presentation save screen, which is reached from both the Download and the Export
 * settings actions. show builds the fragment with a key_export flag and places it in
 * R.id.fragmentContainer. getFormats supplies the entries that BaseSettingsSave works with.
 */
package lib.editors.gslides.ui.fragments.slides.settings

import androidx.fragment.app.FragmentManager

import lib.editors.gbase.ui.fragments.base.settings.BaseSettingsSave
import lib.editors.gbase.ui.fragments.base.settings.FormatItem
import lib.editors.gslides.R
import lib.toolkit.base.managers.tools.FileExtensions
import app.util.withArguments as putArgs
import app.util.performTransaction as showFragment
class SlidesSettingsSave : BaseSettingsSave() {

    companion object {

        val TAG: String = SlidesSettingsSave::class.java.simpleName

        fun newInstance(export: Boolean): SlidesSettingsSave {
            // The boolean is stored under the literal key key_export. From SlidesSettings,
            // Download leaves it false and Export passes true.
            return SlidesSettingsSave().putArgs("key_export" to export)
        }

        fun show(fragmentManager: FragmentManager, export: Boolean = false) {
            fragmentManager.showFragment(newInstance(export), R.id.fragmentContainer, TAG)
        }
    }

    override fun getFormats(): List<FormatItem> {
        // Returns six formats: PPTX, PDF, ODP, POTX, PDF/A and OTP. The PDF and PDF/A entries take
        // their label and icon from the gbase module's R. The other entries use this module's
        // slides resources.
        return listOf(
            FormatItem(
                R.string.slides_context_settings_download_pptx,
                R.drawable.drawable_ic_format_pptx,
                FileExtensions.PPTX
            ),
            FormatItem(
                lib.editors.gbase.R.string.context_settings_download_pdf,
                lib.editors.gbase.R.drawable.drawable_ic_pdf,
                FileExtensions.PDF
            ),
            FormatItem(
                R.string.slides_context_settings_download_odp,
                R.drawable.drawable_ic_format_odp,
                FileExtensions.ODP
            ),
            FormatItem(
                R.string.slides_context_settings_download_potx,
                R.drawable.drawable_ic_format_potx,
                FileExtensions.POTX
            ),
            FormatItem(
                lib.editors.gbase.R.string.context_settings_download_pdfa,
                lib.editors.gbase.R.drawable.drawable_ic_pdfa,
                FileExtensions.PDFA
            ),
            FormatItem(
                R.string.slides_context_settings_download_otp,
                R.drawable.drawable_ic_format_otp,
                FileExtensions.OTP
            )
        )
    }
}
