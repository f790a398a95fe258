/*
 * Builds four shared o_2 values when the class loads, each from a singleton lambda passed to
 * i1.l_2.c, and exposes three of them through getters.
 */
package app.ui;

import rm.o_2;

public final class ComposableSingletonsSample {
    public static final ComposableSingletonsSample INSTANCE = new ComposableSingletonsSample();
    public static o_2 emptyContent = i1.l_2.c(-432376173, false, EmptyContentLambda.INSTANCE);
    public static o_2 textContent = i1.l_2.c(1721315258, false, TextContentLambda.INSTANCE);
    public static o_2 buttonContent = i1.l_2.c(1653602569, false, ButtonContentLambda.INSTANCE);
    /**
     * cardContent has no getter, so code outside this class reaches it only through the public
     * static field.
     */
    public static o_2 cardContent = i1.l_2.c(1194867894, false, CardContentLambda.INSTANCE);

    public final o_2 getEmptyContent() {
        return emptyContent;
    }

    public final o_2 getTextContent() {
        return textContent;
    }

    public final o_2 getButtonContent() {
        return buttonContent;
    }
}
