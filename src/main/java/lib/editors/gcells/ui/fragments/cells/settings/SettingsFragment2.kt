/*
 * Builds the spreadsheet editor's settings menu. Items come from the settings view model's state
 * flow with null entries removed. Each clicked action opens the matching settings screen through
 * the parent fragment manager, and any action not listed here falls back to the base class.
 */
package lib.editors.gcells.ui.fragments.cells.settings

import lib.editors.gbase.mvp.models.settings.SettingsAction
import lib.editors.gbase.ui.fragments.common.fragments.BaseSettings
import lib.editors.gcells.mvvm.SettingsViewModel
import lib.editors.gcells.ui.fragments.cells.editor.CellsProtectionEditorFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.util.withArguments
import kotlinx.coroutines.flow.map

class SettingsFragment2 : BaseSettings() {

    companion object {

        /**
         * The URL may be null and is stored in the arguments under KEY_HELP_URL.
         */
        fun newInstance(url: String?): SettingsFragment2 {
            return SettingsFragment2().withArguments(
                "KEY_HELP_URL" to url
            )
        }
    }

    /**
     * filterNotNull removes null entries from every emitted list before the base class receives
     * it.
     */
    override fun getItems() = getViewModel<SettingsViewModel>().state.map { it.filterNotNull() }

    override fun onClick(action: SettingsAction) {
        // Export opens the same DownloadFragment as Download but sets the export flag to true.
        // Region opens the separate SettingsFragment in this package, which is written with its
        // full name.
        when (action) {
            is SettingsAction.Settings -> SpreadsheetSettingsFragment.show(parentFragmentManager)
            is SettingsAction.Protection -> CellsProtectionEditorFragment.show(parentFragmentManager)
            is SettingsAction.Download -> DownloadFragment.show(parentFragmentManager)
            is SettingsAction.Export -> DownloadFragment.show(parentFragmentManager, true)
            is SettingsAction.About -> AboutFragment.show(parentFragmentManager)
            is SettingsAction.Region -> lib.editors.gcells.ui.fragments.cells.settings.SettingsFragment.show(
                parentFragmentManager
            )

            else -> super.onClick(action)
        }
    }
}
