/*
 * A stateless singleton function of two arguments that reads the second as an int and renders a
 * DialogKt.ThemedDialog around the content composable from CustomViewComposables, or calls
 * composer.K() instead, then returns o0_2.a.
 */
package app.editors.manager.ui.views.custom;

import a1.r_2;

import dm.o0_2;

import rm.o_2;

import theme.DialogKt;

final class ActionComposableLambda implements o_2 {
    public static final ActionComposableLambda INSTANCE = new ActionComposableLambda();

    ActionComposableLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((r_2) obj, ((Number) obj2).intValue());
        return o0_2.a;
    }

    public final void render(r_2 composer, int i) {
        // Skip the group when nothing changed and the composer allows skipping
        if ((i & 11) != 2 || !composer.i()) {
            DialogKt.ThemedDialog(false, CustomViewComposables.INSTANCE.getContentComposable(), composer, 48, 1);
        } else {
            composer.K();
        }
    }
}
