/*
 * Gathers the mutable, nullable settings of one image object, nesting an ImagePosition for each
 * axis, Paddings and an InsertImage alongside plain flags, sizes and integer codes.
 */
package lib.editors.base.data

class ImageProperty (
    var positionH: ImagePosition?,
    var positionV: ImagePosition?,
    var imagePaddings: Paddings?,
    var wrapStyle: Int?,
    var canBeFlow: Boolean?,
    var allowOverlap: Boolean?,
    var changeLevel: Int?,
    var internalPosition: Int?,
    var url: String?,
    var isLocked: Boolean?,
    var chartProperty: Chart?,
    var shapeProperty: Shape?,
    var group: Int?,
    var isFromGroup: Boolean?,
    var isSeveralCharts: Boolean?,
    var severalChartsTypes: Int?,
    var severalChartStyles: Int?,
    var verticalTextAlign: Int?,
    var vert: Int?,
    var insertImage: InsertImage?,
    var setOriginalSize: Boolean?,
    var width: Double?,
    var height: Double?,
    var isImage: Boolean?
) {
    /**
     * Sets all 24 properties to null, so a caller can create an empty instance and then assign
     * only the fields it needs.
     */
    constructor(): this (
        null, null, null, null,
        null, null, null, null,
        null, null, null, null,
        null, null, null, null,
        null, null, null, null,
        null, null, null, null
    )
}
