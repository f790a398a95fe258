/*
 * Maps each ChartGroup to a fixed, ordered list of chart types, pairing each chart type setting
 * with an icon name string. A ChartItem's identity rests on its chart type alone, because equals
 * and hashCode both ignore the image. So the same type listed under two groups yields equal items.
 * getItemsByGroup builds new lists on every call, and nothing is cached or shared between calls.
 */
package lib.editors.gbase.mvp.models

import lib.editors.gbase.models.enums.c_oAscChartTypeSettings

/**
 * A data class would otherwise compare and hash both properties; the overrides below narrow both
 * to type, while copy() and toString() still carry image.
 */
data class ChartItem(val type: c_oAscChartTypeSettings, val image: String) {

    // Items are equal when they share a chart type; the image is ignored
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Returns false for null and for any object of another class, so the cast on the next line
        // cannot fail.
        if (javaClass != other?.javaClass) return false
        other as ChartItem
        return type == other.type
    }

    /**
     * Derived only from type, so items equal under the type-only equals always share a hash code,
     * e.g. the barNormal items from Column and Recommended hash alike.
     */
    override fun hashCode(): Int = type.value

    companion object {

        /**
         * The when is an expression with no else branch, so it must cover every ChartGroup case;
         * adding a group means adding a branch here or the code will not compile. Order within
         * each list is kept as written.
         */
        fun getItemsByGroup(group: ChartGroup): List<ChartItem> =
            when (group) {

                ChartGroup.Column -> {
                    // The first three entries here reappear, in the same order and with the same
                    // images, at the start of Recommended.
                    listOf(
                        ChartItem(c_oAscChartTypeSettings.barNormal, "ic_chart_column"),
                        ChartItem(c_oAscChartTypeSettings.barStacked, "ic_chart_stacked_column"),
                        ChartItem(c_oAscChartTypeSettings.barStackedPer, "ic_chart_100_stacked_column"),
                        ChartItem(c_oAscChartTypeSettings.barNormal3d, "ic_chart_column_3d"),
                        ChartItem(c_oAscChartTypeSettings.barStackedPer3d, "ic_chart_100_stacked_column_3d"),
                        ChartItem(c_oAscChartTypeSettings.barNormal3dPerspective, "ic_chart_clustered_column_3d"))
                }

                ChartGroup.Bar -> {
                    listOf(
                        ChartItem(c_oAscChartTypeSettings.hBarNormal, "ic_chart_bar"),
                        ChartItem(c_oAscChartTypeSettings.hBarStacked, "ic_chart_stacked_bar"),
                        ChartItem(c_oAscChartTypeSettings.hBarStackedPer, "ic_chart_100_stacked_bar"),
                        ChartItem(c_oAscChartTypeSettings.hBarNormal3d, "ic_chart_bar_3d"),
                        ChartItem(c_oAscChartTypeSettings.hBarStacked3d, "ic_chart_stacked_bar_3d"),
                        ChartItem(c_oAscChartTypeSettings.hBarStackedPer3d, "ic_chart_100_stacked_bar_3d")
                    )
                }

                ChartGroup.Area -> {
                    listOf(
                        ChartItem(c_oAscChartTypeSettings.areaNormal, "ic_chart_area"),
                        ChartItem(c_oAscChartTypeSettings.areaStacked, "ic_chart_stacked_area"),
                        ChartItem(c_oAscChartTypeSettings.areaStackedPer, "ic_chart_100_stacked_area"))
                }

                ChartGroup.Stock -> {
                    listOf(
                        ChartItem(c_oAscChartTypeSettings.stock, "ic_chart_stock"))
                }

                ChartGroup.Line -> {
                    listOf(
                        ChartItem(c_oAscChartTypeSettings.lineNormal, "ic_chart_line_normal"),
                        ChartItem(c_oAscChartTypeSettings.lineStacked, "ic_chart_line_stacked"),
                        ChartItem(c_oAscChartTypeSettings.lineStackedPer, "ic_chart_line_100_stacked"),
                        ChartItem(c_oAscChartTypeSettings.line3d, "ic_chart_line_3d"),
                        ChartItem(c_oAscChartTypeSettings.lineNormalMarker, "ic_chart_line_markers"),
                        ChartItem(c_oAscChartTypeSettings.lineStackedMarker, "ic_chart_stacked_line_markers"),
                        ChartItem(c_oAscChartTypeSettings.lineStackedPerMarker, "ic_chart_100_stacked_line_markers"))
                }

                ChartGroup.Pie -> {
                    listOf(
                        ChartItem(c_oAscChartTypeSettings.pie, "ic_chart_pie"),
                        ChartItem(c_oAscChartTypeSettings.doughnut, "ic_chart_doughnut"),
                        ChartItem(c_oAscChartTypeSettings.pie3d, "ic_chart_pie_3d"))
                }

                ChartGroup.Scatter -> {
                    listOf(
                        ChartItem(c_oAscChartTypeSettings.scatter, "ic_chart_scatter_normal"),
                        ChartItem(c_oAscChartTypeSettings.scatterSmooth, "ic_chart_scatter_smooth_lines"),
                        ChartItem(c_oAscChartTypeSettings.scatterSmoothMarker, "ic_chart_scatter_smooth_lines_and_markers"),
                        ChartItem(c_oAscChartTypeSettings.scatterLine, "ic_chart_scatter_straight_lines"),
                        ChartItem(c_oAscChartTypeSettings.scatterLineMarker, "ic_chart_scatter_straight_lines_and_markers"))
                }

                ChartGroup.Radar -> {
                    listOf(
                        ChartItem(c_oAscChartTypeSettings.radar, "ic_chart_radar_1"),
                        ChartItem(c_oAscChartTypeSettings.radarMarker, "ic_chart_radar_2"),
                        ChartItem(c_oAscChartTypeSettings.radarFilled, "ic_chart_radar_3"))
                }

                ChartGroup.Combo -> {
                    listOf(
                        ChartItem(c_oAscChartTypeSettings.comboBarLine, "ic_chart_combo_column_line"),
                        ChartItem(c_oAscChartTypeSettings.comboBarLineSecondary, "ic_chart_combo_column_line_secondary_axis"),
                        ChartItem(c_oAscChartTypeSettings.comboAreaBar, "ic_chart_combo_column_area_stack"))
                }

                // Repeats eight entries from Column, Line, Bar and Scatter with identical type and
                // image; since equality ignores image anyway, contains or indexOf will match these
                // against the items of their original groups.
                ChartGroup.Recommended -> {
                    listOf(
                        ChartItem(c_oAscChartTypeSettings.barNormal, "ic_chart_column"),
                        ChartItem(c_oAscChartTypeSettings.barStacked, "ic_chart_stacked_column"),
                        ChartItem(c_oAscChartTypeSettings.barStackedPer, "ic_chart_100_stacked_column"),
                        ChartItem(c_oAscChartTypeSettings.lineNormal, "ic_chart_line_normal"),
                        ChartItem(c_oAscChartTypeSettings.hBarNormal, "ic_chart_bar"),
                        ChartItem(c_oAscChartTypeSettings.hBarStacked, "ic_chart_stacked_bar"),
                        ChartItem(c_oAscChartTypeSettings.hBarStackedPer, "ic_chart_100_stacked_bar"),
                        ChartItem(c_oAscChartTypeSettings.scatter, "ic_chart_scatter_normal")
                    )
                }
            }

    }
}
