/*
 * Snap animator that drives i_2.c with the a0.i_2 spec. Offset and velocity are unboxed. The start
 * value takes its magnitude from offset and its sign from velocity. The suspension marker is
 * returned unchanged, and any other result is cast to a_2.
 */
package app.scroll;

import d0.e0_2;

import app.scroll.a_2;
import app.scroll.i_2;

import kotlin.jvm.functions.Function1;

final class DirectSnapAnimator implements SnapAnimator {
    private final a0.i_2 spec;

    public DirectSnapAnimator(a0.i_2 spec) {
        this.spec = spec;
    }

    @Override
    public Object animate(e0_2 scope, Object offset, Object velocity, Function1 onOffsetChanged, im.f_2 continuation) {
        return this.runAnimation(scope, ((Number) offset).floatValue(), ((Number) velocity).floatValue(), onOffsetChanged, continuation);
    }

    public Object runAnimation(e0_2 scope, float offset, float velocity, Function1 onOffsetChanged, im.f_2 continuation) {
        a0.k_2 initialVelocityVector = a0.l_2.c(0.0F, velocity, 0L, 0L, false, 28, null);
        float velocitySign = Math.signum(velocity);
        // For example, offset -120 with velocity 300 gives 120, and offset 80 with velocity -5
        // gives -80. Zero velocity makes signum 0, so the value becomes 0.
        float initialAnimationVelocity = Math.abs(offset) * velocitySign;
        // The signed start value and the raw offset are passed as separate arguments.
        Object result = i_2.c(
                scope,
                initialAnimationVelocity,
                offset,
                initialVelocityVector,
                spec,
                onOffsetChanged,
                continuation
        );
        // still suspended: hand the marker back to the caller
        if (result == jm.b_2.f()) {
            return result;
        }
        return (a_2) result;
    }
}
