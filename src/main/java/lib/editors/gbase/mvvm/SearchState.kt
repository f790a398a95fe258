package lib.editors.gbase.mvvm

import lib.editors.gbase.mvp.models.EditorsSearchSettings
import lib.editors.gbase.mvp.models.SearchMode

/**
 * This class is responsible for the state data.
 *
 * @param searchMode Specify the mode for the searching input
 * @param searchSettings Specify the settings for the searching input
 * @param canReplace Specify the possibility of replacing the found matches
 */
data class SearchState(
    val searchMode: SearchMode,
    val searchSettings: EditorsSearchSettings,
    val canReplace: Boolean,
)
