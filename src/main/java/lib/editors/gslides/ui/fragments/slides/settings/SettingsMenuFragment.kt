/*
 * Settings menu for the slide editor. Its items come from a Koin-provided SettingsViewModel, and
 * onClick maps each tapped SettingsAction to the screen it opens in the parent fragment manager,
 * passing any other action to the base class.
 */
package lib.editors.gslides.ui.fragments.slides.settings

import app.util.withArguments
import lib.editors.gbase.mvp.models.settings.SettingsAction
import lib.editors.gbase.ui.fragments.base.settings.ApplicationSettingFragment
import lib.editors.gbase.ui.fragments.common.fragments.BaseSettings
import lib.editors.gbase.ui.fragments.common.fragments.protection.ProtectionFragment
import lib.editors.gslides.managers.tools.SlidePreferenceTool
import lib.editors.gslides.mvvm.SettingsViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SettingsMenuFragment : BaseSettings() {

    companion object {
        private const val KEY_HELP_URL = "KEY_HELP_URL"
        /**
         * The help URL may be null and is only stored in the arguments under KEY_HELP_URL; this
         * class never reads it back.
         */
        fun newInstance(url: String?): SettingsMenuFragment {
            return SettingsMenuFragment().withArguments(
                KEY_HELP_URL to url
            )
        }
    }

    override fun getItems() =
        getViewModel<SettingsViewModel>().state

    override fun onClick(action: SettingsAction) {
        when (action) {
            is SettingsAction.Settings -> {
                SlideSettingsFragment.show(parentFragmentManager)
            }

            is SettingsAction.Protection -> {
                ProtectionFragment.show(parentFragmentManager)
            }

            is SettingsAction.Download -> {
                ExportFormatsFragment.show(parentFragmentManager)
            }

            is SettingsAction.Export -> {
                // Download and Export open the same format list, and only this true flag tells
                // them apart.
                ExportFormatsFragment.show(parentFragmentManager, true)
            }

            is SettingsAction.About -> {
                SlidesAboutFragment.show(parentFragmentManager)
            }

            is SettingsAction.AppSetting -> {
                val tool = get<SlidePreferenceTool>()
                // The listener is registered before the settings screen is shown, so a result
                // posted under spell_check finds it waiting. It is tied to this fragment's
                // lifecycle, and a missing boolean reads as false through Bundle.getBoolean.
                parentFragmentManager.setFragmentResultListener("spell_check", this) { _, result ->
                    tool.spellCheck = result.getBoolean("spell_check")
                }
                // The stored preference is passed in, so the screen opens showing the current
                // value.
                ApplicationSettingFragment.show(parentFragmentManager, tool.spellCheck)
            }

            else -> super.onClick(action)
        }
    }


}
