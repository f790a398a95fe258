/*
 * A stateless singleton function that renders Placeholders.Placeholder with a null first argument,
 * or calls composer.K() when (i & 11) equals 2 and composer.i() is true.
 */
package app.editors.manager.ui.views.custom;

import a1.r_2;

import dm.o0_2;

import placeholder.Placeholders;

import rm.o_2;

final class ContentComposableLambda implements o_2 {
    public static final ContentComposableLambda INSTANCE = new ContentComposableLambda();

    ContentComposableLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((r_2) obj, ((Number) obj2).intValue());
        return o0_2.a;
    }

    public final void render(r_2 composer, int i) {
        // Skip the group when nothing changed and the composer allows skipping
        if ((i & 11) != 2 || !composer.i()) {
            Placeholders.Placeholder(null, composer, 0, 1);
        } else {
            composer.K();
        }
    }
}
