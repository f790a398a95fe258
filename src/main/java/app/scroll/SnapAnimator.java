package app.scroll;

import d0.e0_2;

import kotlin.jvm.functions.Function1;

/**
 * SnapAnimator allows snapping behavior to use different methods to animate to the next
 * snapping position.
 */
interface SnapAnimator {
    /**
     * offset and velocity must be Numbers; implementations unbox them as floats.
     */
    Object animate(e0_2 scope, Object offset, Object velocity, Function1 onOffsetChanged, im.f_2 continuation);
}
