/*
 * Holds the cancel and search button composables that l_2.c builds from their lambda singletons.
 * The getters return public, non-final static fields, so reassigning a field changes what later
 * callers get.
 */
package app.editors.manager.ui.views.custom;

import i1.l_2;

import rm.o_2;

public final class DialogComposables {
    public static o_2 cancelButtonComposable = l_2.c(181657402, false, CancelButtonLambda.INSTANCE);
    public static final DialogComposables INSTANCE = new DialogComposables();
    public static o_2 searchButtonComposable = l_2.c(-536121803, false, SearchButtonLambda.INSTANCE);

    public final o_2 getCancelButtonComposable() {
        return cancelButtonComposable;
    }

    public final o_2 getSearchButtonComposable() {
        return searchButtonComposable;
    }
}
