/*
 * Mutable line-style holder where every property defaults to null or zero, and the secondary
 * constructor copies all eleven arguments over those defaults. Color is private, reachable only
 * through setColor and getColor.
 */
package lib.editors.base.data

class Stroke() {
    var type: Int? = null
    var width: Double? = null
    private var color: Color? = null
    var lineJoin: Byte = 0
    var lineCap: Byte = 0
    var lineBeginStyle: Byte = 0
    var lineBeginSize: Byte = 0
    var lineEndStyle: Byte = 0
    var lineEndSize: Byte = 0
    var canChangeArrows: Boolean? = null
    var prstDash: Int? = null

    /**
     * Delegates to the empty constructor first, so initializers run before these assignments
     * overwrite them.
     */
    constructor(
        type: Int?,
        width: Double?,
        color: Color?,
        lineJoin: Byte,
        lineCap: Byte,
        lineBeginStyle: Byte,
        lineBeginSize: Byte,
        lineEndStyle: Byte,
        lineEndSize: Byte,
        canChangeArrows: Boolean?,
        prstDash: Int?,
    ) : this() {
        this.type = type
        this.width = width
        this.color = color
        this.lineJoin = lineJoin
        this.lineCap = lineCap
        this.lineBeginStyle = lineBeginStyle
        this.lineBeginSize = lineBeginSize
        this.lineEndStyle = lineEndStyle
        this.lineEndSize = lineEndSize
        this.canChangeArrows = canChangeArrows
        this.prstDash = prstDash
    }

    /**
     * Stores the reference as given; null clears the color.
     */
    fun setColor(_color: Color?) {
        color = _color
    }

    fun getColor(): Color? {
        return color
    }
}
