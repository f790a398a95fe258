/*
 * Mutable description of a shape's type, fill, stroke, paddings, shadow and text settings, in
 * which every property is nullable and starts as null. The no-argument constructor leaves
 * everything unset for later assignment, while the full constructor copies each argument into its
 * property. fillType is a plain Int whose known values are the constants in the companion object.
 */
package lib.editors.base.data

class Shape {

    var type: String? = null
    var fillType: Int? = null
    var fillSolid: Color? = null
    var transparent: Int? = null
    var stroke: Stroke? = null
    var paddings: Paddings? = null
    var canFill: Boolean? = null
    var fromChart: Boolean? = null
    var fromGroup: Boolean? = null
    var insertPageNum: Int? = null
    var shadow: Shadow? = null
    var fill: Fill? = null
    var textVerticalAlign: Int? = null
    var vert: Int? = null

    constructor()

    /**
     * Positional callers must pass fill before shadow here, which is the reverse of the property
     * declaration order.
     */
    constructor(
        type: String?,
        fillType: Int?,
        fillSolid: Color?,
        transparent: Int?,
        stroke: Stroke?,
        paddings: Paddings?,
        canFill: Boolean?,
        fromChart: Boolean?,
        fromGroup: Boolean?,
        insertPageNum: Int?,
        fill: Fill?,
        shadow: Shadow?,
        textVerticalAlign: Int?,
        vert: Int?
    ) {
        this.type = type
        this.fillType = fillType
        this.fillSolid = fillSolid
        this.transparent = transparent
        this.stroke = stroke
        this.paddings = paddings
        this.canFill = canFill
        this.fromChart = fromChart
        this.fromGroup = fromGroup
        this.insertPageNum = insertPageNum
        this.shadow = shadow
        this.fill = fill
        this.textVerticalAlign = textVerticalAlign
        this.vert = vert
    }

    /**
     * These are the codes for fillType, and nothing in this class checks that fillType holds one
     * of them; FILL_TYPE_NONE and FILL_TYPE_NO_FILL are separate values.
     */
    companion object {
        const val FILL_TYPE_NONE = 0
        const val FILL_TYPE_BLIP = 1
        const val FILL_TYPE_NO_FILL = 2
        const val FILL_TYPE_SOLID = 3
        const val FILL_TYPE_GRAD = 4
        const val FILL_TYPE_PATT = 5
        const val FILL_TYPE_GRP = 6
    }
}
