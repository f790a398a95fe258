/*
 * Mutable holder of shadow settings in which every property is nullable and starts as null, so an
 * unset value stays distinct from a set one.
 */
package lib.editors.base.data

class Shadow {
    var color: UniColor? = null
    var align: Int? = null
    var blurRadius: Int? = null
    var direction: Int? = null
    var dist: Int? = null
    var rotWithShape: Boolean? = null
    var display: Boolean? = null

    constructor()
    /**
     * Copies each argument into its same-named property, keeping nulls as given.
     */
    constructor(
        color: UniColor?,
        align: Int?,
        blurRadius: Int?,
        direction: Int?,
        dist: Int?,
        rotWithShape: Boolean?,
        display: Boolean?,
    ) {
        this.color = color
        this.align = align
        this.blurRadius = blurRadius
        this.direction = direction
        this.dist = dist
        this.rotWithShape = rotWithShape
        this.display = display
    }
}
