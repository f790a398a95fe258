/*
 * Holds one shared o_2, built once at class load by passing ContentLambda.INSTANCE, a fixed
 * integer and false to i1.l_2.c.
 */
package app.ui;

import rm.o_2;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static o_2 content = i1.l_2.c(489127668, false, ContentLambda.INSTANCE);

    public final o_2 getContent() {
        return content;
    }
}
