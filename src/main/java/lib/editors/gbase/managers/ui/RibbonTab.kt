/*
 * Describes one ribbon tab as a string-resource title, an ordered list of quick-panel items and a
 * fixed key. Two sealed branches split the tabs: Common covers the general tabs and Object covers
 * the tabs for a selected shape, table, chart, image or formula. Each concrete class fixes its
 * title and maps to exactly one Key value.
 */
package lib.editors.gbase.managers.ui

import androidx.annotation.StringRes
import lib.editors.gbase.R
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem

/**
 * The title is a string resource id, so it must be resolved against resources before it can be
 * shown.
 */
abstract class RibbonTab(
    @StringRes val title: Int,
    val items: List<QuickPanelItem>
) {

    /**
     * Each subclass sets this in its own body. It is therefore not yet assigned while RibbonTab's
     * constructor runs and must not be read there.
     */
    abstract val key: Key

    /**
     * Each of the 13 keys belongs to exactly one concrete tab class below.
     */
    enum class Key {
        Main,
        Insert,
        Draw,
        Layout,
        Collaboration,
        View,
        References,
        AI,
        Shape,
        Table,
        Chart,
        Image,
        Formula,
    }

    /**
     * Sealed, so every Common tab is declared in this module and package. A `when` over Common can
     * then be exhaustive.
     */
    sealed class Common(@StringRes title: Int, items: List<QuickPanelItem>) : RibbonTab(title, items)
    /**
     * Object tabs follow the same sealed rule, grouping the object-context tabs apart from the
     * general ones.
     */
    sealed class Object(@StringRes title: Int, items: List<QuickPanelItem>) : RibbonTab(title, items)

    class Main(items: List<QuickPanelItem>) : Common(R.string.ribbon_tab_title_home, items) {
        override val key: Key = Key.Main
    }

    /**
     * AI, View and References default to an empty item list, so they can be built before any items
     * are known.
     */
    class AI(items: List<QuickPanelItem> = emptyList()) : Common(R.string.ai_tab_title, items) {
        override val key: Key = Key.AI
    }

    class Insert(items: List<QuickPanelItem>) : Common(R.string.settings_add_link_insert, items) {
        override val key: Key = Key.Insert
    }

    class Layout(items: List<QuickPanelItem>) : Common(R.string.settings_chart_layout, items) {
        override val key: Key = Key.Layout
    }

    class Draw(items: List<QuickPanelItem>) : Common(R.string.settings_add_draw, items) {
        override val key: Key = Key.Draw
    }

    class Collaboration(items: List<QuickPanelItem>) : Common(R.string.collaboration_title, items) {
        override val key: Key = Key.Collaboration
    }

    /**
     * The title is the settings "View" string.
     */
    class View(items: List<QuickPanelItem> = emptyList()) : Common(R.string.settings_view, items) {
        override val key: Key = Key.View
    }

    class References(items: List<QuickPanelItem> = emptyList()) : Common(R.string.ribbon_tab_title_references, items) {
        override val key: Key = Key.References
    }

    /**
     * From here on, the tabs extend Object rather than Common.
     */
    class Shape(items: List<QuickPanelItem>) : Object(R.string.settings_add_shape_title, items) {
        override val key: Key = Key.Shape
    }

    class Table(items: List<QuickPanelItem>) : Object(R.string.settings_add_table_title, items) {
        override val key: Key = Key.Table
    }

    class Chart(items: List<QuickPanelItem>) : Object(R.string.settings_chart, items) {
        override val key: Key = Key.Chart
    }

    class Image(items: List<QuickPanelItem>) : Object(R.string.settings_add_image_title, items) {
        override val key: Key = Key.Image
    }

    class Formula(items: List<QuickPanelItem>) : Object(R.string.ribbon_tab_title_formula, items) {
        override val key: Key = Key.Formula
    }
}
