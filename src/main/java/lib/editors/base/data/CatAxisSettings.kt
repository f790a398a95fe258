/*
 * Mutable settings for a category axis; every field is nullable and defaults to null, so an
 * instance can carry only the options a caller fills in and leave the rest unset.
 */
package lib.editors.base.data

class CatAxisSettings (
    var intervalBetweenTick: Double? = null,
    var intervalBetweenLabelsRule: Int? = null,
    var intervalBetweenLabels: Double? = null,
    var invertCatOrder: Boolean? = null,
    var labelsAxisDistance: Double? = null,
    var majorTickMark: Int? = null,
    var minorTickMark: Int? = null,
    var tickLabelsPos: Int? = null,
    var crossesRule: Int? = null,
    var crosses: Int? = null,
    var labelsPosition: Int? = null,
    var axisType: Int? = null,
    var crossMinVal: Int? = null,
    var crossMaxVal: Int? = null
)
