package app.scroll;

import d0.z_2;

import k0.r_2;

import k3.o_2;

public abstract class ScrollMath {

    /** Main-axis component of the packed size: low 32 bits when vertical, high 32 bits otherwise. */
    public static final int getCursorOffset(r_2 info) {
        // The mask reads the low half as unsigned, while the shift keeps the high half's sign. For
        // example, 0x00000064000000C8 gives 200 when vertical and 100 otherwise.
        return (int)(info.d() == z_2.Vertical ? info.b() & 4294967295L : info.b() >> 32);
    }

    /** Main-axis size of the item: height when vertical, width otherwise. */
    public static final int getTrackSize(k0.j_2 item, z_2 orientation) {
        return orientation == z_2.Vertical ? o_2.j(item.n()) : o_2.i(item.n());
    }

    /** Main-axis component of the item's packed offset. */
    public static final int getTrackOffset(k0.j_2 item, z_2 orientation) {
        // Same packing and example as getCursorOffset, applied to a().
        return (int)(orientation == z_2.Vertical ? item.a() & 4294967295L : item.a() >> 32);
    }
}
