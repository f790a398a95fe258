/*
 * Turns review items into rows: the layout id chooses a header holder or a change holder, and each
 * holder binds its item into the view it was created with. An unknown layout id throws.
 */
package lib.editors.gdocs.ui.adapters.docs.factory

import android.view.View
import java.text.DateFormat
import java.util.Date
import lib.editors.gbase.R
import lib.editors.gbase.databinding.ReviewHeaderLayoutBinding
import lib.editors.gbase.databinding.ReviewLayoutBinding
import lib.editors.gdocs.mvp.models.views.UiReview
import lib.editors.gdocs.mvp.models.views.UiReviewHeader
import lib.toolkit.base.ui.adapters.factory.HolderFactory
import lib.toolkit.base.ui.adapters.holder.BaseViewHolder

/** Holders of ReviewView: per change a header (author, date) and a row listing what changed. */
class ReviewHolderFactory : HolderFactory() {

    override fun createViewHolder(view: View, type: Int): BaseViewHolder<*> =
        when (type) {
            R.layout.review_header_layout -> HeaderHolder(view)
            R.layout.review_layout -> ReviewHolder(view)
            else -> throw Exception("Need holder")
        }

    private class HeaderHolder(view: View) : BaseViewHolder<UiReviewHeader>(view) {
        override fun bind(item: UiReviewHeader) {
            val binding = ReviewHeaderLayoutBinding.bind(view)
            binding.userName.text = item.user
            // item.date is read as milliseconds since the epoch and shown in the default locale's
            // short date and short time style.
            binding.date.text = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(item.date))
        }
    }

    private class ReviewHolder(view: View) : BaseViewHolder<UiReview>(view) {
        override fun bind(item: UiReview) {
            // Common changes come first and then the item's own, one per line; two empty lists
            // give an empty text.
            ReviewLayoutBinding.bind(view).reviewData.text = (item.commonChanges + item.changes).joinToString("\n")
        }
    }
}
