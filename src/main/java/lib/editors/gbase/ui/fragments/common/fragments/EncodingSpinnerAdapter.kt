/*
 * Spinner adapter for EncodingCodeSettings. It inflates the base class's drop-down and selected
 * layouts, each showing the item's title, and it maps an encoding's own index back to its spinner
 * position.
 */
package lib.editors.gbase.ui.fragments.common.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import lib.editors.gbase.R
import lib.editors.gbase.mvp.models.EncodingCodeSettings

internal class EncodingSpinnerAdapter(ctx: Context) : BaseSpinnerAdapter<EncodingCodeSettings>(ctx) {

    override fun getDropDownView(position: Int): View {
        // Throws IllegalArgumentException when data is unset.
        val data = requireNotNull(data) { "Data must be init before use!" }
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

    /**
     * Searches data in order. For example, if the item at position 2 has index 7, getPosition(7)
     * returns 2. An unknown index or unset data gives -1.
     */
    fun getPosition(index: Int): Int {
        data?.forEachIndexed { i, it ->
            if (it.index == index) return i
        }
        return -1
    }
}
