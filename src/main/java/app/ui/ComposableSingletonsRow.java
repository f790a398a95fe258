/*
 * Builds two shared o_2 values at class load and exposes them through getters. Each one wraps,
 * through i1.l_2.c and its own fixed integer, a singleton lambda whose Render draws nothing.
 */
package app.ui;

import rm.o_2;

public final class ComposableSingletonsRow {
    public static final ComposableSingletonsRow INSTANCE = new ComposableSingletonsRow();
    public static o_2 primaryContent = i1.l_2.c(-995585903, false, PrimaryContentLambda.INSTANCE);
    public static o_2 secondaryContent = i1.l_2.c(1434367618, false, SecondaryContentLambda.INSTANCE);

    public final o_2 getPrimaryContent() {
        return primaryContent;
    }

    public final o_2 getSecondaryContent() {
        return secondaryContent;
    }
}
