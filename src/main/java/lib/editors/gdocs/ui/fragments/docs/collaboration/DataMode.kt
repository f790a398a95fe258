/*
 * Pairs a title with its description text as one immutable value.
 */
package lib.editors.gdocs.ui.fragments.docs.collaboration

internal data class DataMode(
    val title: String,
    val description: String
)
