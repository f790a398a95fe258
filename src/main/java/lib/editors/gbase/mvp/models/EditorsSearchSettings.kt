/*
 * Holds editor search options and converts them, with the query, into core settings.
 */
package lib.editors.gbase.mvp.models

import lib.editors.gbase.models.types.CSearchSettings

data class EditorsSearchSettings(
    val matchCase: Boolean = false,
    val wholeWords: Boolean = false,
    override val highlightResults: Boolean = false
) : SearchSettings {
    /**
     * highlightResults is not passed on to CSearchSettings.
     */
    fun toCSearchSettings(text: String) =
        CSearchSettings(text, matchCase, wholeWords)
}
