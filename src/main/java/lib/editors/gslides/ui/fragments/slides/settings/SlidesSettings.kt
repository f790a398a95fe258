/*
 * Builds the presentation editor's settings menu and sends each tapped entry to the screen that
 * handles it. The list of items is the state flow of a SlidesSettingsViewModel obtained through
 * Koin. Each click is matched by its SettingsAction type and opens the matching fragment through
 * the parent fragment manager. Actions not handled here fall back to BaseSettings.
 */
package lib.editors.gslides.ui.fragments.slides.settings

import kotlinx.coroutines.flow.Flow
import lib.editors.gbase.mvp.models.settings.SettingsAction
import lib.editors.gbase.ui.fragments.base.settings.ApplicationSettingFragment
import lib.editors.gbase.ui.fragments.common.fragments.BaseSettings
import lib.editors.gbase.ui.fragments.common.fragments.protection.ProtectionFragment
import lib.editors.gbase.ui.views.compose.SettingItem
import lib.editors.gslides.managers.tools.SlidePreferenceTool
import lib.editors.gslides.mvvm.SlidesSettingsViewModel
import app.util.withArguments as putArgs
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SlidesSettings : BaseSettings() {

    companion object {
        private const val KEY_HELP_URL = "KEY_HELP_URL"
        /**
         * Puts the help URL, which may be null, into the fragment arguments under KEY_HELP_URL.
         */
        fun newInstance(helpUrl: String?): SlidesSettings {
            return SlidesSettings().putArgs(KEY_HELP_URL to helpUrl)
        }
    }

    override fun getItems(): Flow<List<SettingItem>> {
        // The view model is resolved through Koin each time the items are requested.
        val viewModel: SlidesSettingsViewModel = getViewModel()
        return viewModel.state
    }

    override fun onClick(action: SettingsAction) {
        when (action) {
            is SettingsAction.Settings -> SlidesPresentationSettingsFragment.show(parentFragmentManager)
            is SettingsAction.Protection -> {
                ProtectionFragment.show(parentFragmentManager)
            }

            is SettingsAction.Download -> {
                // Download and Export open the same save screen; only the export flag differs, and
                // here it keeps its default of false.
                SlidesSettingsSave.show(parentFragmentManager)
            }

            is SettingsAction.Export -> {
                SlidesSettingsSave.show(parentFragmentManager, true)
            }

            is SettingsAction.About -> {
                SlidesSettingsAbout.show(parentFragmentManager)
            }

            is SettingsAction.AppSetting -> {
                // The preference tool comes from this fragment's Koin scope, so the listener below
                // and the screen it opens share the same instance.
                val tool = getKoinScope().get<SlidePreferenceTool>()
                // Stores the spell check choice returned by the app settings screen
                parentFragmentManager.setFragmentResultListener("spell_check", this) { _, result ->
                    tool.spellCheck = result.getBoolean("spell_check")
                }
                // The listener is registered before the screen is shown and is bound to this
                // fragment's lifecycle. The current spell-check value is passed in as the screen's
                // starting state.
                ApplicationSettingFragment.show(parentFragmentManager, tool.spellCheck)
            }

            else -> super.onClick(action)
        }
    }
}
