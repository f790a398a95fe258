/*
 * Mutable pattern fill with a pattern type and foreground and background colors, all nullable and
 * settable at once through the second constructor.
 */
package lib.editors.base.data

class FillPattern {

    var patternType: Int? = null
    var foreground: Color? = null
    var background: Color? = null

    constructor() {}
    constructor(patternType: Int?, foreground: Color?, background: Color?) {
        this.patternType = patternType
        this.foreground = foreground
        this.background = background
    }

}
