/*
 * Builds a j_2 snapping calculator over a c0_2 state. a(velocity) collects the nearest snap
 * offsets on each side of zero from the layout's items and narrows them by the state's e() and d()
 * flags. It then lets calculate pick one and replaces an infinite pick with 0. b(velocity,
 * decayOffset) turns a decay distance into whole items, adjusted by snapDistance.
 * computeSnapOffset is a picker that chooses between the two bounds from the fling class, the
 * position inside the current item and the direction from computeSnapBackward.
 */
package app.scroll;

import d0.z_2;

import dm.v_2;

import app.scroll.d_2;
import app.scroll.j_2;
import app.scroll.k_2;
import app.scroll.l_2;

import java.util.List;

import k3.u_2;

import m0.a0_2;
import m0.c0_2;
import m0.n_2;
import m0.o_2;

import rm.p_2;

public abstract class SnapCalculators {

    /**
     * calculate receives (velocity, lower, upper) and is expected to return one of those bounds or
     * 0; other values are reported in a().
     */
    public static final j_2 create(c0_2 state, a0_2 snapDistance, p_2 calculate) {
        return new j_2() {

            /**
             * Returns the nearest snap offsets at or below zero and at or above zero, limited by
             * the state's scroll flags.
             */
            private v_2 getSnapRange(k_2 snapPosition, float velocity) {
                // Starting at the infinities lets the first item on each side replace them; if no
                // items exist, both stay infinite.
                float smallestUpperBound = Float.POSITIVE_INFINITY;
                float largestLowerBound = Float.NEGATIVE_INFINITY;
                List items = getLayoutInfo().k();
                int i = 0;
                for(int size = items.size(); i < size; i++) {
                    m0.f_2 item = (m0.f_2)items.get(i);

                    float snapOffset =
                            l_2.a(
                                    o_2.a(getLayoutInfo()), getLayoutInfo().g(), getLayoutInfo().c(), getLayoutInfo().j(),
                                    item.getOffset(), item.getIndex(), snapPosition, state.H());

                    // An offset of exactly 0 satisfies both tests and becomes both bounds.
                    if (snapOffset <= 0 && snapOffset > largestLowerBound) {
                        largestLowerBound = snapOffset;
                    }

                    if (snapOffset >= 0 && snapOffset < smallestUpperBound) {
                        smallestUpperBound = snapOffset;
                    }
                }

                /** the furthest we can scroll backward */
                if(largestLowerBound == Float.NEGATIVE_INFINITY) largestLowerBound =  smallestUpperBound;

                /** the furthest we can scroll forward */
                if(smallestUpperBound == Float.POSITIVE_INFINITY) smallestUpperBound =  largestLowerBound;

                float lowerBound = 0.0F;
                // When e() is false, snapping backward collapses both bounds to 0, and any other
                // direction zeroes only the upper bound.
                if(!state.e()) {
                    if (SnapCalculators.isSnapBackward(state, velocity)) {
                        largestLowerBound = 0.0F;
                        smallestUpperBound = 0.0F;
                    } else {
                        smallestUpperBound = 0.0F;
                    }
                }
                // lowerBound stays 0 unless d() is true. For example, offsets -40 and 60 with e()
                // and d() both true give (-40, 60); with d() false and a forward snap, both become
                // 0.
                if (!state.d()) {
                    if (!SnapCalculators.isSnapBackward(state, velocity)) {
                        smallestUpperBound = 0.0F;
                    }
                } else {
                    lowerBound = largestLowerBound;
                }

                return dm.c0_2.a(lowerBound, smallestUpperBound);
            }

            public final n_2 getLayoutInfo() {
                return state.C();
            }

            public final boolean isFinite(float f) {
                return f != Float.POSITIVE_INFINITY && f != Float.NEGATIVE_INFINITY;
            }

            @Override
            public float a(float velocity) {
                // The snap position comes from the layout info's q() and is passed to l_2.a for
                // each item.
                v_2 snapRange = getSnapRange(state.C().q(), velocity);
                float lowerBound = ((Number) snapRange.a()).floatValue();
                float upperBound = ((Number) snapRange.b()).floatValue();

                // find the closest snapping point
                float desiredOffset = ((Number) calculate.invoke(velocity, lowerBound, upperBound)).floatValue();

                // invariant check, the desired value should be one of the snapping points
                boolean desiredIsInSnappingPoints =
                        desiredOffset == lowerBound ||
                                desiredOffset == upperBound ||
                                desiredOffset == 0F;

                // A pick outside the three allowed values is only passed to g0.e_2.c; execution
                // continues to the return below.
                if(!desiredIsInSnappingPoints)  g0.e_2.c("Final Snapping Offset Should Be one of " + lowerBound + ", " + upperBound + " or 0.0");

                // An infinite pick, for example when the layout has no items, becomes 0.
                return isFinite(desiredOffset) ? desiredOffset : 0.0F;
            }

            @Override
            public float b(float velocity, float decayOffset) {
                int itemSize = state.I();
                int itemSpacing = state.K();
                int itemOffsetAndSpacing = itemSize + itemSpacing;
                // A zero item span would divide by zero below, so it yields 0 at once.
                if(itemOffsetAndSpacing == 0) return 0F;

                // Negative velocity starts counting from the item after state.y().
                int firstIndex = velocity < 0.0F ? state.y() + 1 : state.y();

                // Example: item size 100 and spacing 20 give a span of 120; decayOffset 500 is 4
                // whole items, plus firstIndex 3 gives 7 before xm.j_2.l is applied with bounds 0
                // and state.H().
                int targetIndex = xm.j_2.l((int) (decayOffset / itemOffsetAndSpacing) + firstIndex, 0, state.H());

                // distance in items between the first index and the index chosen by the snap distance
                int scrollOffsetTo = xm.j_2.l(snapDistance.a(firstIndex, targetIndex, velocity, state.I(), state.K()), 0, state.H()) - firstIndex;

                // Example: a count of 4 and a span of 120 give 480 - 120 = 360, passed to xm.j_2.e
                // with 0.
                int expectedDecayOffset = xm.j_2.e(Math.abs(scrollOffsetTo * itemOffsetAndSpacing) - itemOffsetAndSpacing, 0);

                // the sign follows the fling direction
                return expectedDecayOffset == 0 ? expectedDecayOffset : expectedDecayOffset * Math.signum(velocity);
            }
        };
    }

    /**
     * Public entry point that only delegates to computeSnapBackward.
     */
    public static final boolean isSnapBackward(c0_2 state, float velocity) {
        return computeSnapBackward(state, velocity);
    }

    /**
     * Main-axis component of the state's packed offset.
     */
    private static final float getCurrentPosition(c0_2 state) {
        // The selected 32 bits of T() are reinterpreted as float bits, not converted numerically.
        return state.C().d() == z_2.Horizontal
                ? Float.intBitsToFloat((int)(state.T() >> 32))
                : Float.intBitsToFloat((int)(state.T() & 4294967295L));
    }

    private static final boolean computeSnapBackward(c0_2 state, float snapVelocity) {
        boolean reverseLayout = state.C().i();
        // When V() is true, the direction comes from the negated velocity; otherwise it comes from
        // the current position.
        float currentPosition = state.V() ? -snapVelocity : getCurrentPosition(state);
        boolean forwardDirection = currentPosition > 0.0F;

        // Backward means a positive direction in a reversed layout, or a zero or negative one
        // otherwise. For example, position 15 without reverse layout gives false.
        return forwardDirection && reverseLayout || !forwardDirection && !reverseLayout;
    }

    public static final float computeSnapOffset(
            c0_2 state,
            u_2 layoutDirection,
            float positionalThreshold,
            float snapVelocity,
            float lowerBoundOffset,
            float upperBoundOffset) {

        boolean snapBackward = computeSnapBackward(state, snapVelocity);
        // horizontal right-to-left layouts flip the direction
        if (state.C().d() != z_2.Vertical && layoutDirection != u_2.Ltr) {
            snapBackward = !snapBackward;
        }

        int itemSize = state.C().j();
        // Example: position 250 with item size 100 gives 2.5 buckets and a fraction of 0.5, and
        // -250 gives -0.5 because the int cast truncates toward zero. An item size of 0 gives 0.
        float offsetInParentBuckets = itemSize == 0 ? 0.0F : getCurrentPosition(state) / itemSize;
        float offsetInBucket = offsetInParentBuckets - (int) offsetInParentBuckets;

        // SnapUtils compares |velocity| with a threshold scaled by state.x(); a() marks a slow
        // fling, b() a positive one and c() a negative one.
        int direction = SnapUtils.getFlingDirection(state.x(), snapVelocity);
        d_2.a_2 directions = d_2.a;

        // For a slow fling, if the fraction exceeds the threshold, lower is chosen unless snapping
        // backward. If not, lower is chosen when backward and the bucket offset is at least |N()|,
        // and otherwise when lower is the nearer bound. Example: threshold 0.3, fraction 0.5, not
        // backward gives lowerBoundOffset.
        if (d_2.e(direction, directions.a())) {
            // slow fling: decide by position within the item, then by distance
            if (Math.abs(offsetInBucket) > positionalThreshold
                    ? !snapBackward
                    : Math.abs(offsetInParentBuckets) >= Math.abs(state.N())
                    ? snapBackward
                    : Math.abs(lowerBoundOffset) < Math.abs(upperBoundOffset)) {
                return lowerBoundOffset;
            }
        } else if (!d_2.e(direction, directions.b())) {
            if (d_2.e(direction, directions.c())) {
                return lowerBoundOffset;
            }
            return 0F;
        }
        return upperBoundOffset;
    }
}
