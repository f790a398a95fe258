/*
 * Holds the font list state; by default the list is empty and isLoading is true.
 */
package lib.editors.gbase.mvvm

import lib.editors.gbase.mvp.models.Font

data class FontListState(
    val fonts: List<Font> = emptyList(),
    val isLoading: Boolean = true
)
