/*
 * Supplies the entries of the review display-mode spinner from the reviewModes array, not from
 * ArrayAdapter's own list. The closed spinner shows only a mode's title, while each drop-down row
 * shows both its title and description.
 */
package lib.editors.gdocs.ui.fragments.docs.collaboration

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import lib.editors.gbase.databinding.SpinnerLayoutBinding
import lib.editors.gdocs.R
import lib.editors.gdocs.databinding.DocsReviewsDisplayModeDropDownBinding
import lib.editors.gdocs.mvp.models.DisplayMode
import lib.toolkit.base.managers.extensions.inflate

/**
 * The layout resource is 0 because both view methods inflate their own layouts.
 */
class SpinnerAdapter(context: Context) : ArrayAdapter<DisplayMode>(context, 0) {

    var reviewModes: Array<DisplayMode>? = null
        set(value) {
            field = value
            // This call makes the spinner reread the count and rows after the array is replaced.
            notifyDataSetChanged()
        }

    /**
     * With no modes set, the count is 0 and the spinner shows no entries.
     */
    override fun getCount() = reviewModes?.size ?: 0

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = DocsReviewsDisplayModeDropDownBinding
            .bind(parent.inflate(R.layout.docs_reviews_display_mode_drop_down))

        binding.title.text = reviewModes?.get(position)?.let { context.getString(it.title) }
        binding.description.text = reviewModes?.get(position)?.let { context.getString(it.description) }

        return binding.root
    }

    /**
     * convertView is ignored and a new view is inflated on every call. That inflation triggers the
     * lint warning this annotation suppresses.
     */
    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding =
            SpinnerLayoutBinding.bind(parent.inflate(lib.editors.gbase.R.layout.spinner_layout))
        binding.root.text = reviewModes?.get(position)?.let { context.getString(it.title) }
        return binding.root
    }

    override fun getItem(position: Int) = reviewModes?.get(position)


}
