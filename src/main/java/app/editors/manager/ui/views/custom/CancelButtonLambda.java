/*
 * A stateless singleton function that calls f6_2.d with an image from DrawableIds.CANCEL, the
 * platform cancel string, null, and the j() value of m6_2.a.a(composer, m6_2.b), or calls
 * composer.K() when the check on i and composer.i() permits.
 */
package app.editors.manager.ui.views.custom;

import a1.r_2;

import dm.o0_2;

import icons.DrawableIds;

import rm.o_2;

import t2.h_2;

import w0.f6_2;
import w0.m6_2;

final class CancelButtonLambda implements o_2 {
    public static final CancelButtonLambda INSTANCE = new CancelButtonLambda();

    CancelButtonLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((r_2) obj, ((Number) obj2).intValue());
        return o0_2.a;
    }

    public final void render(r_2 composer, int i) {
        // Skip the group when nothing changed and the composer allows skipping
        if ((i & 11) != 2 || !composer.i()) {
            f6_2.d(t2.i_2.b(b2.d_2.k, DrawableIds.CANCEL, composer, 8), h_2.c(android.R.string.cancel, composer, 0), null, m6_2.a.a(composer, m6_2.b).j(), composer, 0, 4);
        } else {
            composer.K();
        }
    }
}
