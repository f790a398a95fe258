/*
 * Lists the slide transition effects, each pairing a numeric value with an icon, a title and an
 * options string-array resource, and resolves a value back to its effect.
 */
package lib.editors.gslides.mvp.models.slides

import lib.editors.gslides.R

class SlideTransitionEffect(
    val value: Int,
    val icon: Int,
    val title: Int,
    val options: Int
) {
    companion object {

        /**
         * Built once on first access and then shared; values run 0 to 8 in list order, and the
         * value-0 effect carries -1 in place of an options array resource, so callers must check
         * before loading it.
         */
        val items: List<SlideTransitionEffect> by lazy {
            listOf(
                SlideTransitionEffect(0, R.drawable.ic_transition_none, R.string.slides_transition_type_none, -1),
                SlideTransitionEffect(1, R.drawable.ic_transition_fade, R.string.slides_transition_type_fade, R.array.slides_transition_params_fade),
                SlideTransitionEffect(2, R.drawable.ic_transition_push, R.string.slides_transition_type_push, R.array.slides_transition_params_push),
                SlideTransitionEffect(3, R.drawable.ic_transition_wipe, R.string.slides_transition_type_wipe, R.array.slides_transition_params_wipe),
                SlideTransitionEffect(4, R.drawable.ic_transition_split, R.string.slides_transition_type_split, R.array.slides_transition_params_split),
                SlideTransitionEffect(5, R.drawable.ic_transition_uncover, R.string.slides_transition_type_uncover, R.array.slides_transition_params_uncover),
                SlideTransitionEffect(6, R.drawable.ic_transition_cover, R.string.slides_transition_type_cover, R.array.slides_transition_params_cover),
                SlideTransitionEffect(7, R.drawable.ic_transition_clock, R.string.slides_transition_type_clock, R.array.slides_transition_params_clock),
                SlideTransitionEffect(8, R.drawable.ic_transition_zoom, R.string.slides_transition_type_zoom, R.array.slides_transition_params_zoom)
            )
        }

        /**
         * Searches from the end for a matching value; a null or unknown type, such as 9, yields a
         * new none effect with the same fields as the first item but not the same instance.
         */
        fun getTransition(type: Int?): SlideTransitionEffect = items.lastOrNull { it.value == type }
            ?: SlideTransitionEffect(0, R.drawable.ic_transition_none, R.string.slides_transition_type_none, -1)
    }
}
