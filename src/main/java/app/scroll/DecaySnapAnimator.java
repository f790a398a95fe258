/*
 * Snap animator that unboxes offset and velocity and passes them, with a value built from velocity
 * by a0.l_2.c and the y_2 spec, to i_2.a. The suspension marker from jm.b_2.f() is returned
 * unchanged, and any other result is cast to a_2.
 */
package app.scroll;

import a0.y_2;

import d0.e0_2;

import app.scroll.a_2;
import app.scroll.i_2;

import kotlin.jvm.functions.Function1;

final class DecaySnapAnimator implements SnapAnimator {
    private final y_2 spec;

    public DecaySnapAnimator(y_2 spec) {
        this.spec = spec;
    }

    @Override
    public Object animate(e0_2 scope, Object offset, Object velocity, Function1 onOffsetChanged, im.f_2 continuation) {
        // Offset and velocity arrive boxed; a non-Number argument throws ClassCastException here.
        return this.runAnimation(scope, ((Number) offset).floatValue(), ((Number) velocity).floatValue(), onOffsetChanged, continuation);
    }

    public Object runAnimation(e0_2 scope, float offset, float velocity, Function1 onOffsetChanged, im.f_2 continuation) {
        Object result = i_2.a(scope, offset, a0.l_2.c(0.0F, velocity, 0L, 0L, false, 28, null), spec, onOffsetChanged, continuation);
        // still suspended: hand the marker back to the caller
        if (result == jm.b_2.f()) {
            return result;
        }
        return (a_2) result;
    }
}
