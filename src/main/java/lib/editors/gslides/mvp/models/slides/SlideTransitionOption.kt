/*
 * Pairs an option value with its already resolved display title.
 */
package lib.editors.gslides.mvp.models.slides

class SlideTransitionOption(
    val value: Int,
    val title: String
)
