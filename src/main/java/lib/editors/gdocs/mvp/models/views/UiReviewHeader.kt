/*
 * Review header list item with a user and a Long date, rendered through review_header_layout.
 */
package lib.editors.gdocs.mvp.models.views

import lib.toolkit.base.ui.adapters.holder.ViewType
import lib.editors.gbase.R

data class UiReviewHeader(val user: String, val date: Long) : ViewType {
	override val viewType: Int
		get() = R.layout.review_header_layout
}
