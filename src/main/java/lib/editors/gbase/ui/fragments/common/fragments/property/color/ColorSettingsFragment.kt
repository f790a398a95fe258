package lib.editors.gbase.ui.fragments.common.fragments.property.color

import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable
import lib.editors.base.data.Color
import lib.editors.gbase.R
import lib.editors.gbase.databinding.ColorListLayoutBinding
import lib.editors.gbase.models.types.asc_CColor
import lib.editors.gbase.mvp.models.ColorEntity
import lib.editors.gbase.mvp.models.ColorInt
import lib.editors.gbase.ui.adapters.ColorSettingsAdapter
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment

/**
 * A colour grid: the theme colours of the document's current colour scheme, optionally led by a
 * no-fill row and an "automatic" entry. Subclasses apply the picked colour and mark the current one.
 */
abstract class ColorSettingsFragment(@StringRes title: Int = R.string.settings_color) :
    BasePropertyFragment<ColorListLayoutBinding>(R.layout.color_list_layout, title, ColorListLayoutBinding::bind) {

    protected var themeAdapter: ColorSettingsAdapter? = null
    protected var themeRecyclerView: RecyclerView? = null
    protected var layoutManager: GridLayoutManager? = null
    private var clickDisposable: Disposable? = null

    /** The value colorClick gets for the "automatic" entry; getArgbColor turns it into an auto Color. */
    val colorAutomatic: Int = COLOR_AUTOMATIC

    abstract fun autoClick()
    abstract fun subscribe()
    abstract fun colorClick(intColor: Int)

    override fun initViews() {
        themeRecyclerView = childBinding?.themeColorsList
        childBinding?.autoTextColorContainer?.setOnClickListener { autoClick() }
        initRecyclerView()
    }

    open fun initRecyclerView() {
        layoutManager = GridLayoutManager(context, SPAN_COUNT)
        themeAdapter = ColorSettingsAdapter().apply { editor = this@ColorSettingsFragment.editor.editorType.type }
        themeRecyclerView?.layoutManager = layoutManager
        themeRecyclerView?.adapter = themeAdapter
        stylePreferences.getColorSchemes { schemes ->
            val scheme = schemes.getOrNull(editor.colorSchemeIndex) ?: schemes.firstOrNull()
            val list = ArrayList<ColorEntity>(getList(scheme?.colors))
            themeAdapter?.listItem = list.toTypedArray()
            setHeaderPosition(list)
            // The no-fill row and the current colour are set once the palette is in place.
            addClickSubject()
            subscribe()
        }
    }

    /** Theme colours as packed RGB without alpha, in scheme order. */
    open fun getList(colors: Array<Color>?): ArrayList<ColorInt> =
        ArrayList(colors.orEmpty().map { ColorInt(Color.argbToInt(it) and RGB_MASK) })

    open fun getSpanSize(list: List<ColorEntity>, position: Int): Int =
        if (position == 0 && (list[position] as? ColorInt)?.color == ColorSettingsAdapter.NO_FILL) SPAN_COUNT else 1

    /** The no-fill row, when present, spans the whole grid. */
    open fun setHeaderPosition(list: ArrayList<ColorEntity>) {
        layoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = getSpanSize(list, position)
        }
    }

    /** Puts the no-fill row first, once. */
    fun addNoFillElement() {
        val items = themeAdapter?.listItem?.toMutableList() ?: mutableListOf()
        val noFill = ColorInt(ColorSettingsAdapter.NO_FILL)
        if (items.firstOrNull() == noFill) return
        items.add(0, noFill)
        themeAdapter?.listItem = items.toTypedArray()
        setHeaderPosition(ArrayList(items))
    }

    fun addClickSubject() {
        clickDisposable?.dispose()
        clickDisposable = themeAdapter?.subject?.subscribe { item -> (item as? ColorInt)?.let { colorClick(it.color) } }
    }

    fun setAutoContainerVisible() {
        childBinding?.autoTextColorContainer?.visibility = View.VISIBLE
    }

    /** Marks the entry equal to color; a null or fully transparent colour marks the no-fill row. */
    open fun updateView(color: Color?) {
        val adapter = themeAdapter ?: return
        val items = adapter.listItem ?: return
        val value = when {
            color == null || color.a.toInt() == 0 -> ColorSettingsAdapter.NO_FILL
            else -> Color.argbToInt(color) and RGB_MASK
        }
        val index = items.indexOfFirst { (it as? ColorInt)?.color == value }
        // White and no-fill share a value: the white cell wins unless the colour is transparent.
        adapter.selectedItem = if (value == ColorSettingsAdapter.NO_FILL && color != null && color.a.toInt() != 0)
            items.indexOfLast { (it as? ColorInt)?.color == value } else index
    }

    fun getArgbColor(intColor: Int, isNoFill: Boolean): Color = intColor.getArgbColor(isNoFill)

    /** Packed RGB (alpha ignored) to a core Color; a no-fill colour gets alpha 0, the automatic value isAuto. */
    @JvmName("argbColorOf")
    fun Int.getArgbColor(isNoFill: Boolean): Color {
        if (this == COLOR_AUTOMATIC) return Color(1, 0, -1, true, 0, 0, 0, 0xFF.toByte(), null)
        return Color(
            1, 0, -1, false,
            (this shr 16 and 0xFF).toByte(),
            (this shr 8 and 0xFF).toByte(),
            (this and 0xFF).toByte(),
            if (isNoFill) 0 else 0xFF.toByte(),
            null
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clickDisposable?.dispose()
        clickDisposable = null
        themeRecyclerView = null
        themeAdapter = null
        layoutManager = null
    }

    companion object {
        private const val SPAN_COUNT = 10
        private const val RGB_MASK = 0xFFFFFF
        const val COLOR_AUTOMATIC = -2

        fun getAscCColorFromInt(intColor: Int): asc_CColor =
            if (intColor == COLOR_AUTOMATIC) asc_CColor(auto = true)
            else asc_CColor(r = intColor shr 16 and 0xFF, g = intColor shr 8 and 0xFF, b = intColor and 0xFF)
    }
}
