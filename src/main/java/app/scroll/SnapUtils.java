package app.scroll;

import d0.z_2;

import app.scroll.d_2;
import app.scroll.i_2;

import j0.o_2;

public abstract class SnapUtils {
    /**
     * Main-axis component of the packed value: low 32 bits when vertical, high 32 bits otherwise.
     */
    public static final int getOffsetForOrientation(o_2 info) {
        return (int)(info.d() == z_2.Vertical ? info.b() & 4294967295L : info.b() >> 32);
    }

    /**
     * Classifies the velocity: below the density-scaled threshold, positive, or negative.
     */
    public static final int getFlingDirection(k3.e_2 density, float velocity) {
        // A magnitude exactly equal to the threshold is not below it, so it is classified by its
        // sign.
        return Math.abs(velocity) < density.w1(i_2.k())
                ? d_2.a.a()
                : (velocity > 0.0F
                ? d_2.a.b()
                : d_2.a.c());
    }
}
