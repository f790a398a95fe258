/*
 * Shows a fixed grid of highlight colors and sends the tapped one to the editor as a text property
 * event. initRecyclerView turns the hex strings into ColorInt entries, sets up an adapter flagged
 * for highlight and a grid of GRID_COLUMNS columns, then calls addNoFillElement, addClickSubject
 * and subscribe in that order. The subscription on textPropertySubject, keyed by TAG, feeds the
 * current text's highlight into updateView until onDestroyView removes it.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.text

import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import lib.editors.base.data.TextPr
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.R
import lib.editors.gbase.mvp.models.ColorEntity
import lib.editors.gbase.mvp.models.ColorInt
import lib.editors.gbase.rx.TextPropertySubject
import lib.editors.gbase.ui.adapters.ColorSettingsAdapter
import lib.editors.gbase.ui.fragments.common.fragments.property.color.ColorSettingsFragment
import org.koin.android.ext.android.inject

class HighlightColorFragment : ColorSettingsFragment(R.string.docs_settings_highlight_color) {

    private val textPropertySubject: TextPropertySubject by inject()

    companion object {

        val TAG: String = HighlightColorFragment::class.java.simpleName
        private const val GRID_COLUMNS = 8

        fun newInstance(): HighlightColorFragment {
            return HighlightColorFragment()
        }
    }

    /**
     * Sixteen entries fill exactly two rows of GRID_COLUMNS, in list order; Color.parseColor
     * yields opaque ARGB, so "#FFFF00" becomes 0xFFFFFF00.
     */
    private val highlightColors = listOf(
        "#FFFF00",
        "#00FF00",
        "#00FFFF",
        "#FF00FF",
        "#0000FF",
        "#FF0000",
        "#00008B",
        "#008B8B",
        "#006400",
        "#800080",
        "#8B0000",
        "#808000",
        "#FFFFFF",
        "#D3D3D3",
        "#A9A9A9",
        "#000000",
    )

    /**
     * Left empty, so this screen offers no automatic choice.
     */
    override fun autoClick() {}

    override fun colorClick(intColor: Int) {
        // Only highlight is set on the new TextPr, so the event changes highlight and nothing
        // else; getArgbColor gets false as its second argument.
        editor.sendEvent(InternalEvent.ObjectEvent(Events.KTEventTypeText.value, TextPr().apply {
            highlight = getArgbColor(intColor, false)
        }))
    }

    override fun initRecyclerView() {
        layoutManager = GridLayoutManager(context, GRID_COLUMNS)
        val adapter = ColorSettingsAdapter()
        adapter.listItem = highlightColors.map<String, ColorEntity> { ColorInt(Color.parseColor(it)) }.toTypedArray()
        adapter.editor = editor.editorType.type
        adapter.highlight = true
        themeAdapter = adapter

        themeRecyclerView?.layoutManager = layoutManager
        themeRecyclerView?.adapter = themeAdapter
        themeRecyclerView?.setPadding(
            resources.getDimension(R.dimen.default_margin_medium).toInt(),
            resources.getDimension(R.dimen.default_margin_medium).toInt(),
            resources.getDimension(R.dimen.default_margin_medium).toInt(),
            resources.getDimension(R.dimen.default_margin_large).toInt()
        )

        addNoFillElement()
        addClickSubject()
        subscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        textPropertySubject.unsubscribe(TAG)
    }

    override fun setHeaderPosition(list: ArrayList<ColorEntity>) {
        layoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Every entry in list must be a ColorInt, because any other ColorEntity here would
                // throw ClassCastException.
                val colorInt = list[position] as ColorInt
                // An entry with color 0xFFFFFF takes the whole row
                return if (colorInt.color == 0xFFFFFF) GRID_COLUMNS else 1
            }
        }
    }

    override fun subscribe() {
        // Registering under TAG is what lets unsubscribe(TAG) in onDestroyView remove exactly this
        // listener.
        textPropertySubject.subscribe({ updateView(it.highlight) }, TAG)
    }
}
