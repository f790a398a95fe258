/*
 * Adapts a list of EncodingDelimiterSettings to a spinner, showing each item's title in two
 * layouts from the base class: the drop-down layout for rows of the open list and the selected
 * layout for the closed spinner.
 */
package lib.editors.gbase.ui.fragments.common.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import lib.editors.gbase.R
import lib.editors.gbase.mvp.models.EncodingDelimiterSettings

internal class DelimiterSpinnerAdapter(ctx: Context) : BaseSpinnerAdapter<EncodingDelimiterSettings>(ctx) {

    override fun getDropDownView(position: Int): View {
        // Throws IllegalArgumentException when data was never set, so the list must be supplied
        // before the spinner asks for views.
        val data = requireNotNull(data) { "Data must be init before use!" }
        // Inflated with no parent, so each call builds a new view. The !! fails if the layout
        // lacks the title view.
        val view = LayoutInflater.from(ctx).inflate(layoutDropDownId, null)
        view.findViewById<AppCompatTextView>(R.id.encodingSettingsItemDropDownTitleText)!!
            .also { it.text = data[position].title }
        return view
    }

    override fun getView(position: Int): View {
        val data = requireNotNull(data) { "Data must be init before use!" }
        val view = LayoutInflater.from(ctx).inflate(layoutSelectedId, null)
        view.findViewById<AppCompatTextView>(R.id.encodingSettingsItemSelectedTitleText)!!
            .also { it.text = data[position].title }
        return view
    }
}
