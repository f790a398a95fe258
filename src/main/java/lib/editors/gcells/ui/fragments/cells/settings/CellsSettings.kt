/*
 * Builds the spreadsheet editor's settings menu. The item list comes from a view model's state
 * flow, and each tapped action opens the matching spreadsheet screen through the parent fragment
 * manager; any other action goes back to the base class.
 */
package lib.editors.gcells.ui.fragments.cells.settings

import kotlinx.coroutines.flow.Flow
import lib.editors.gbase.mvp.models.settings.SettingsAction
import lib.editors.gbase.ui.fragments.common.fragments.BaseSettings
import lib.editors.gbase.ui.fragments.common.fragments.protection.ProtectionFragment
import lib.editors.gbase.ui.views.compose.SettingItem
import lib.editors.gcells.mvvm.CellsSettingsViewModel
import app.util.withArguments as putArgs
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CellsSettings : BaseSettings() {

    companion object {

        /**
         * Puts the help URL in the fragment arguments under the literal key "KEY_HELP_URL", so any
         * reader must use exactly that string.
         */
        fun newInstance(helpUrl: String) = CellsSettings().putArgs(
            "KEY_HELP_URL" to helpUrl
        )
    }

    override fun getItems(): Flow<List<SettingItem>> {
        // Koin returns the view model scoped to this fragment, so the menu follows that one
        // model's state.
        return getViewModel<CellsSettingsViewModel>().state
    }

    /**
     * Download and Export open the same save screen and differ only in the export flag.
     */
    override fun onClick(action: SettingsAction) = when (action) {
        is SettingsAction.Settings -> {
            CellsSpreadsheetSettingsFragment.show(parentFragmentManager)
        }

        is SettingsAction.Protection -> {
            ProtectionFragment.show(parentFragmentManager)
        }

        is SettingsAction.Download -> {
            CellsSettingsSave.show(parentFragmentManager)
        }

        is SettingsAction.Export -> {
            CellsSettingsSave.show(parentFragmentManager, export = true)
        }

        is SettingsAction.About -> {
            CellsSettingsAbout.show(parentFragmentManager)
        }

        is SettingsAction.Region -> {
            CellsRegionSettingsFragment.show(parentFragmentManager)
        }

        else -> super.onClick(action)

    }
}
