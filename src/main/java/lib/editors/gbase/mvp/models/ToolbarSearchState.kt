/*
 * Maps a search mode onto a toolbar search state, where each state carries the string resource for
 * its replace button, null for plain search.
 */
package lib.editors.gbase.mvp.models

import androidx.annotation.StringRes
import lib.editors.gbase.R

sealed class ToolbarSearchState(@StringRes val replaceButtonTitle: Int?) {

    val isReplace
        get() = this in arrayOf(
            Replace, ReplaceAll
        )

    data object Search: ToolbarSearchState(null)

    data object Replace: ToolbarSearchState(R.string.dialog_search_replace)

    data object ReplaceAll: ToolbarSearchState(R.string.dialog_search_replace_all)

    companion object {
        // Any other SearchMode, including null, yields null rather than a default state.
        fun from(searchMode: SearchMode?): ToolbarSearchState? = when (searchMode) {
            SearchMode.Search -> ToolbarSearchState.Search
            SearchMode.Replace -> ToolbarSearchState.Replace
            SearchMode.ReplaceAll -> ToolbarSearchState.ReplaceAll
            else -> null
        }
    }
}
