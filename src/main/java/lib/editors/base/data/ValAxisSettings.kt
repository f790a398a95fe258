/*
 * Holds value-axis chart settings as nullable fields, each defaulting to null so a caller sets
 * only what it needs.
 */
package lib.editors.base.data

/**
 * Rule, tick, position and type fields are bare Int codes with no constants declared here.
 */
class ValAxisSettings(
        var minValRule: Int? = null,
        var minVal: Int? = null,
        var maxValRule: Int? = null,
        var maxVal: Int? = null,
        var insertValOrder: Boolean? = null,
        var logScale: Boolean? = null,
        var logBase: Int? = null,
        var dispUnitsRule: Int? = null,
        var units: Int? = null,
        var showUnitsOnChart: Boolean? = null,
        var majorTickMark: Int? = null,
        var minorTickMark: Int? = null,
        var tickLabelsPos: Int? = null,
        var crossesRule: Int? = null,
        var crosses: Int? = null,
        var axisType: Int? = null
)
