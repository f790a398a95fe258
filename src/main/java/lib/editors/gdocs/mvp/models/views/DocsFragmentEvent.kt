/*
 * Fragment events for the document editor, arranged as a sealed hierarchy under FragmentEvent.
 * Headings and Breaks are data classes that carry a flag. Every other entry is a singleton.
 */
package lib.editors.gdocs.mvp.models.views

import lib.editors.gbase.rx.FragmentEvent

sealed class DocsFragmentEvent : FragmentEvent() {
	data class Headings(val sideDialog: Boolean = false) : DocsFragmentEvent()
	data class Breaks(val includePageBreak: Boolean = false): DocsFragmentEvent()
	/**
	 * Margins, Statistics, TableOfContents and InsertTableOfContents extend FragmentEvent
	 * directly, so a when over DocsFragmentEvent does not match them.
	 */
	data object Margins : FragmentEvent()
	data object TrackChanges : DocsFragmentEvent()
	data object AcceptChanges : DocsFragmentEvent()
	data object RejectChanges : DocsFragmentEvent()
	data object Statistics : FragmentEvent()
	data object TableOptions : DocsFragmentEvent()
	data object TableOfContents : FragmentEvent()
	data object InsertTableOfContents : FragmentEvent()
	data object TableWrap : DocsFragmentEvent()
	data object LineNumbers : DocsFragmentEvent()
	data object DisplayMode : DocsFragmentEvent()
	data object CloseForm : DocsFragmentEvent()
	data object ClearText : DocsFragmentEvent()
}
