/*
 * Shows revision changes as a vertical list: bind turns each change into a header item and a
 * details item, while an empty array or a setEmpty call shows a single empty-state item instead.
 */
package lib.editors.gdocs.ui.views

import lib.toolkit.base.ui.adapters.BaseListAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lib.editors.base.data.review.RevisionChange
import lib.editors.gdocs.R
import lib.editors.gdocs.mvp.models.views.UiReview
import lib.editors.gdocs.mvp.models.views.UiReviewHeader
import lib.editors.gdocs.ui.adapters.docs.factory.ReviewHolderFactory
import lib.toolkit.base.ui.adapters.EmptyItem

class ReviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val recycler: BaseListAdapter<Any>

    init {
        layoutManager = LinearLayoutManager(context)
        // The anonymous subclass is both kept in recycler and set as this view's adapter, so
        // setItems calls update what is on screen.
        recycler = object : BaseListAdapter<Any>(ReviewHolderFactory()) {}.also { adapter = it }
    }

    fun bind(revisionChanges: Array<RevisionChange>) {
        if (revisionChanges.isEmpty()) {
            setEmpty()
        } else {
            val list = mutableListOf<Any>()
            // Each change adds two items in input order, so three changes give six items. A null
            // userName becomes an empty string, and null change arrays become empty arrays.
            revisionChanges.forEach {
                list.add(UiReviewHeader(it.userName.orEmpty(), it.date))
                list.add(UiReview(it.commonChanges ?: emptyArray(), it.changes ?: emptyArray()))
            }
            recycler.setItems(list)
        }
    }

    fun setEmpty() {
        recycler.setItems(mutableListOf(EmptyItem(context.getString(lib.editors.gdocs.R.string.review_empty))))
    }

}
