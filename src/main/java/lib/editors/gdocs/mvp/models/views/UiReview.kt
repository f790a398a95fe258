/*
 * Review list item holding two string arrays, rendered through review_layout. Generated data-class
 * equality would compare arrays by reference, so equals and hashCode are written by hand.
 */
package lib.editors.gdocs.mvp.models.views

import lib.toolkit.base.ui.adapters.holder.ViewType
import lib.editors.gbase.R

data class UiReview(val commonChanges: Array<String>, val changes: Array<String>) : ViewType {
	override val viewType: Int
		get() = R.layout.review_layout

	// Arrays are compared by content, not by reference
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Requires an exact class match, so a subclass instance never equals a UiReview.
		if (javaClass != other?.javaClass) return false

		other as UiReview

		if (!commonChanges.contentEquals(other.commonChanges)) return false
		if (!changes.contentEquals(other.changes)) return false

		return true
	}

	/**
	 * Built from the same array contents that equals checks, so equal items hash alike in
	 * hash-based collections.
	 */
	override fun hashCode(): Int {
		var result = commonChanges.contentHashCode()
		result = 31 * result + changes.contentHashCode()
		return result
	}
}
