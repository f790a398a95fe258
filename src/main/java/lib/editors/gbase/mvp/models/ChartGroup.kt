/*
 * Defines the fixed set of chart categories, each with a lookup key, a drawable name and a title
 * string resource. It also provides an ordered list of the categories and a lookup by key.
 */
package lib.editors.gbase.mvp.models

import kotlinx.serialization.Serializable
import lib.editors.gbase.R

/**
 * Each group is a singleton object, so from returns the same shared instance for a given key.
 */
@Serializable
sealed class ChartGroup(val key: String, val icon: kotlin.String, val title: Int) {

    object Recommended : ChartGroup("recommended", "ic_recommended_chart", R.string.charts_group_recommended)
    object Column : ChartGroup("column", "ic_recommended_chart_column_normal", R.string.charts_group_column)
    object Bar : ChartGroup("bar", "ic_recommended_chart_bar_normal", R.string.charts_group_bar)
    object Pie : ChartGroup("pie", "ic_recommended_chart_pie_normal", R.string.charts_group_pie)
    object Area : ChartGroup("area", "ic_recommended_chart_area_normal", R.string.charts_group_area)
    object Line : ChartGroup("line", "ic_recommended_chart_line_normal", R.string.charts_group_line)
    object Combo : ChartGroup("combo", "ic_recommended_chart_combo_column_line", R.string.charts_group_combo)
    object Radar : ChartGroup("radar", "ic_recommended_chart_radar_1", R.string.charts_group_radar)
    object Stock : ChartGroup("stock", "ic_recommended_chart_stock_normal", R.string.charts_group_stock)
    object Scatter : ChartGroup("scatter", "ic_recommended_chart_scatter_normal", R.string.charts_group_scatter)

    companion object {

        /**
         * This is a getter, so each access builds a new list. Its order differs from declaration
         * order, with Line third and Combo last.
         */
        val values get() = listOf(Recommended, Column, Line, Pie, Bar, Area, Stock, Scatter, Radar, Combo)

        /**
         * The key must match exactly, including case: "pie" gives Pie, while "Pie" or an unknown
         * key gives null.
         */
        fun from(key: String): ChartGroup? = when (key) {
            Recommended.key -> Recommended
            Column.key -> Column
            Bar.key -> Bar
            Pie.key -> Pie
            Area.key -> Area
            Line.key -> Line
            Combo.key -> Combo
            Radar.key -> Radar
            Stock.key -> Stock
            Scatter.key -> Scatter
            else -> null
        }
    }
}
