/*
 * Holds the action and content composables that l_2.c builds from their lambdas. Static fields
 * start in the order actionComposable, INSTANCE, contentComposable; the action lambda reads
 * contentComposable only when it renders, after the class is set up.
 */
package app.editors.manager.ui.views.custom;

import i1.l_2;

import rm.o_2;

public final class CustomViewComposables {
    public static o_2 actionComposable = l_2.c(2049534668, false, ActionComposableLambda.INSTANCE);
    public static final CustomViewComposables INSTANCE = new CustomViewComposables();
    public static o_2 contentComposable = l_2.c(1558774070, false, ContentComposableLambda.INSTANCE);

    public final o_2 getContentComposable() {
        return contentComposable;
    }

    public final o_2 getActionComposable() {
        return actionComposable;
    }
}
