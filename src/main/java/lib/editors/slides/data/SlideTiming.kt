/*
 * Mutable, all-nullable set of one slide's transition and advance settings, stored in
 * Slide.timing. Null marks a setting as unset.
 */
package lib.editors.slides.data

class SlideTiming {
    var transitionType: Int? = null
    var transitionOption: Int? = null
    var transitionDuration: Int? = null
    var slideAdvanceDuration: Int? = null
    var slideAdvanceOnMouseClick: Boolean? = null
    var slideAdvanceAfter: Boolean? = null
    var showLoop: Boolean? = null

    /**
     * Leaves every setting null.
     */
    constructor()

    /**
     * Copies each argument unchanged into its like-named field. Passing null keeps that setting
     * unset.
     */
    constructor(
        transitionType: Int?, transitionOption: Int?, transitionDuration: Int?,
        slideAdvanceDuration: Int?,
        slideAdvanceOnMouseClick: Boolean?, slideAdvanceAfter: Boolean?, showLoop: Boolean?
    ) {
        this.transitionType = transitionType
        this.transitionOption = transitionOption
        this.transitionDuration = transitionDuration
        this.slideAdvanceDuration = slideAdvanceDuration
        this.slideAdvanceOnMouseClick = slideAdvanceOnMouseClick
        this.slideAdvanceAfter = slideAdvanceAfter
        this.showLoop = showLoop
    }
}
