/*
 * Mutable gradient fill settings: the stops, a gradient type, linear angle and scale, and a path
 * type, each nullable.
 */
package lib.editors.base.data

class FillGradient {

    var fillGradientColors: FillGradientColors? = null
    var gradientType: Int? = null
    var linearAngel: Double? = null
    var linearScale: Boolean? = null
    var pathType: Int? = null

    constructor() {}
    /**
     * Copies all five arguments, while the no-argument constructor leaves every field null.
     */
    constructor(fillGradientColors: FillGradientColors?, gradientType: Int?, linearAngel: Double?, linearScale: Boolean?, pathType: Int?) {
        this.fillGradientColors = fillGradientColors
        this.gradientType = gradientType
        this.linearAngel = linearAngel
        this.linearScale = linearScale
        this.pathType = pathType
    }

}
