package lib.editors.gdocs.mvp.models.views

import adapter.SettingsItem
import lib.editors.gbase.R

/**
 * As a data class, equality compares both user and date.
 */
data class UiReviewHeader(val user: String, val date: Long) : SettingsItem {
	override val viewType: Int
		get() = R.layout.review_header_layout
}
