/*
 * Mutable holder of one slide's fill, timing, layout, visibility and lock settings. Every field is
 * nullable, so null means unset, and either constructor may be used.
 */
package lib.editors.slides.data

import lib.editors.base.data.Color

class Slide {
    companion object {
        /**
         * The possible values for fillType.
         */
        const val FILL_TYPE_NONE = 0x00
        const val FILL_TYPE_BLIP = 0x01
        const val FILL_TYPE_NO_FILL = 0x02
        const val FILL_TYPE_SOLID = 0x03
        const val FILL_TYPE_GRAD = 0x04
        const val FILL_TYPE_PATT = 0x05
        const val FILL_TYPE_GRP = 0x06
    }

    var fillType: Int? = null
    var fillSolid: Color? = null
    var transparent: Int? = null
    var timing: SlideTiming? = null
    var layoutIndex: Int? = null
    var isHidden: Boolean? = null

    /**
     * One lock flag for each aspect of the slide; null means no value was given.
     */
    var lockBackground: Boolean? = null
    var lockDelete: Boolean? = null
    var lockLayout: Boolean? = null
    var lockRemove: Boolean? = null
    var lockTiming: Boolean? = null
    var lockTransition: Boolean? = null

    /**
     * Leaves every field null.
     */
    constructor()

    /**
     * Copies each argument unchanged into the field of the same name. Any of them may be null, so
     * a partly filled slide can be built.
     */
    constructor(
        fillType: Int?, fillSolid: Color?,transparent: Int?, timing: SlideTiming?,
        layoutIndex: Int?, isHidden: Boolean?,
        lockBackground: Boolean?, lockDelete: Boolean?, lockLayout: Boolean?,
        lockRemove: Boolean?, lockTiming: Boolean?, lockTransition: Boolean?
    ) {
        this.fillType = fillType
        this.fillSolid = fillSolid
        this.transparent = transparent
        this.timing = timing
        this.layoutIndex = layoutIndex
        this.isHidden = isHidden

        this.lockBackground = lockBackground
        this.lockDelete = lockDelete
        this.lockLayout = lockLayout
        this.lockRemove = lockRemove
        this.lockTiming = lockTiming
        this.lockTransition = lockTransition
    }
}
