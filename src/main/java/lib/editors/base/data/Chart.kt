/*
 * Mutable chart description whose fields all default to null, with separate value- and
 * category-axis settings for each direction, plus a companion of integer constants and lookup
 * tables. The tables turn a 0-based index into a constant code, and each table's codes run in a
 * different order from its keys, so code and index must not be used interchangeably.
 */
package lib.editors.base.data

import android.annotation.SuppressLint
import android.util.SparseArray

class Chart(
    var style: Int? = null,
    var title: Int? = null,
    var rowCols: Int? = null,
    var horAxisLabel: Int? = null,
    var vertAxisLabel: Int? = null,
    var legendPos: Int? = null,
    var dataLabelPos: Int? = null,
    var horAx: Int? = null,
    var vertAx: Int? = null,
    var horGridLines:Int? = null,
    var vertGridLines:Int? = null,
    var type: Int? = null,
    var showSerName: Boolean? = null,
    var showCatName: Boolean? = null,
    var showVal: Boolean? = null,
    var separator: String? = null,
    var horValAxisProps: ValAxisSettings? = null,
    var vertValAxisProps: ValAxisSettings? = null,
    var horCatAxisProps: CatAxisSettings? = null,
    var vertCatAxisProps: CatAxisSettings? = null,
    var range: String? = null,
    var inColumns: Boolean? = null,
    var showMarker: Boolean? = null,
    var line: Boolean? = null,
    var smooth: Boolean? = null
) {

    companion object{
        const val c_oAscCrossesRule_auto = 0
        const val c_oAscCrossesRule_maxValue = 1
        const val c_oAscCrossesRule_value = 2
        const val c_oAscCrossesRule_minValue = 3
        const val c_oAscTickMark_TICK_MARK_CROSS = 0
        const val c_oAscTickMark_TICK_MARK_IN = 1
        const val c_oAscTickMark_TICK_MARK_NONE = 2
        const val c_oAscTickMark_TICK_MARK_OUT = 3
        const val c_oAscTickLabelsPos_TICK_LABEL_POSITION_HIGH = 0
        const val c_oAscTickLabelsPos_TICK_LABEL_POSITION_LOW = 1
        const val c_oAscTickLabelsPos_TICK_LABEL_POSITION_NEXT_TO = 2
        const val c_oAscTickLabelsPos_TICK_LABEL_POSITION_NONE = 3

        /**
         * Keys 1 and 3 do not match their constants: get(1) returns value (2) and get(3) returns
         * maxValue (1); any key outside 0..3 gives null from SparseArray.
         */
        @SuppressLint("UseSparseArrays")
        val mapCrossesRule = SparseArray<Int>().apply {
            put(0, c_oAscCrossesRule_auto)
            put(1, c_oAscCrossesRule_value)
            put(2, c_oAscCrossesRule_minValue)
            put(3, c_oAscCrossesRule_maxValue)
        }

        /**
         * Key 0 means no tick mark (code 2), followed by cross, in and out; for example, get(1)
         * returns TICK_MARK_CROSS, which is 0.
         */
        @SuppressLint("UseSparseArrays")
        val mapTickMark = SparseArray<Int>().apply {
            put(0, c_oAscTickMark_TICK_MARK_NONE)
            put(1, c_oAscTickMark_TICK_MARK_CROSS)
            put(2, c_oAscTickMark_TICK_MARK_IN)
            put(3, c_oAscTickMark_TICK_MARK_OUT)
        }

        /**
         * The order runs low to high, so get(2) yields HIGH (0) and get(0) yields NONE (3).
         */
        @SuppressLint("UseSparseArrays")
        val mapTickLabelsPos = SparseArray<Int>().apply {
            put(0, c_oAscTickLabelsPos_TICK_LABEL_POSITION_NONE)
            put(1, c_oAscTickLabelsPos_TICK_LABEL_POSITION_LOW)
            put(2, c_oAscTickLabelsPos_TICK_LABEL_POSITION_HIGH)
            put(3, c_oAscTickLabelsPos_TICK_LABEL_POSITION_NEXT_TO)
        }

        const val c_oAscValAxUnits_none = 0
        const val c_oAscValAxUnits_BILLIONS = 1
        const val c_oAscValAxUnits_HUNDRED_MILLIONS = 2
        const val c_oAscValAxUnits_HUNDREDS = 3
        const val c_oAscValAxUnits_HUNDRED_THOUSANDS = 4
        const val c_oAscValAxUnits_MILLIONS = 5
        const val c_oAscValAxUnits_TEN_MILLIONS = 6
        const val c_oAscValAxUnits_TEN_THOUSANDS = 7
        const val c_oAscValAxUnits_TRILLIONS = 8
        const val c_oAscValAxUnits_CUSTOM = 9
        const val c_oAscValAxUnits_THOUSANDS = 10

        /**
         * Keys rise with magnitude while codes do not: get(2) gives THOUSANDS (10) and get(8)
         * gives BILLIONS (1); no key leads to CUSTOM (9).
         */
        @SuppressLint("UseSparseArrays")
        val mapValAxUnits = SparseArray<Int>().apply {
            put(0, c_oAscValAxUnits_none)
            put(1, c_oAscValAxUnits_HUNDREDS)
            put(2, c_oAscValAxUnits_THOUSANDS)
            put(3, c_oAscValAxUnits_TEN_THOUSANDS)
            put(4, c_oAscValAxUnits_HUNDRED_THOUSANDS)
            put(5, c_oAscValAxUnits_MILLIONS)
            put(6, c_oAscValAxUnits_TEN_MILLIONS)
            put(7, c_oAscValAxUnits_HUNDRED_MILLIONS)
            put(8, c_oAscValAxUnits_BILLIONS)
            put(9, c_oAscValAxUnits_TRILLIONS)
        }

        const val c_oAscValAxisRule_auto = 0
        const val c_oAscValAxisRule_fixed = 1

        /**
         * Symmetric limits of plus and minus one million for an axis value.
         */
        const val MAX_AXIS_VALUE = 1000000
        const val MIN_AXIS_VALUE = -1000000

        /**
         * Three title modes: no title, or a title with or without overlay.
         */
        const val CHART_TITLE_NONE = 0
        const val CHART_TITLE_OVERLAY = 1
        const val CHART_TITLE_NO_OVERLAY = 2

        /**
         * Only these three type codes are named here; other type values have no constant.
         */
        const val CHART_TYPE_PIE = 14
        const val CHART_TYPE_PIE3D = 15
        const val CHART_TYPE_DOUGHNUT = 25
    }

    /**
     * Each code carries its integer in value; failures are negative and success is zero.
     */
    enum class ChartInsertErrorCode(val value: Int) {
        Success(0),
        StockCharError(-17),
        MaxDataSeries(-80)
    }
}
