/*
 * A stateless singleton function that calls f6_2.d with an image from ViewIds.SEARCH, the platform
 * search_go string, and an a_2 value built from p1.m_2.a_5 and an n2_2 value. Unlike the cancel
 * button it passes 0L, and it calls composer.K() when skipping.
 */
package app.editors.manager.ui.views.custom;

import a1.r_2;

import dm.o0_2;

import app.resources.ViewIds;

import rm.o_2;

import t1.a_2;

import t2.h_2;

import w0.f6_2;
import w0.n2_2;

final class SearchButtonLambda implements o_2 {
    public static final SearchButtonLambda INSTANCE = new SearchButtonLambda();

    SearchButtonLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((r_2) obj, ((Number) obj2).intValue());
        return o0_2.a;
    }

    public final void render(r_2 composer, int i) {
        // Skip the group when nothing changed and the composer allows skipping
        if ((i & 11) != 2 || !composer.i()) {
            f6_2.d(t2.i_2.b(b2.d_2.k, ViewIds.SEARCH, composer, 8), h_2.c(android.R.string.search_go, composer, 0), a_2.a(p1.m_2.a_5, n2_2.a.d(composer, n2_2.b)), 0L, composer, 0, 8);
        } else {
            composer.K();
        }
    }
}
