/*
 * Singleton two-argument function that draws the R.drawable.icon resource, loaded through
 * t2.i_2.b, with f6_2.d. The modifier it passes is built by y1_2.q from m_2.a_5 and k3.i_2.x(20).
 */
package app.ui;

import a1.r_2;

import dm.o0_2;

import h0.y1_2;

import p1.m_2;

import res.R;

import rm.o_2;

import w0.f6_2;

final class ContentLambda implements o_2 {
    public static final ContentLambda INSTANCE = new ContentLambda();

    public final void Content(r_2 $composer, int $changed) {
        // Drawing happens unless the changed bits masked with 0xB equal 2 and i() returns true, in
        // which case only K() runs.
        if ((($changed & 0xB) != 2 || !$composer.i())) {
            m_2 iconModifier = y1_2.q(m_2.a_5, k3.i_2.x(20));
            f6_2.d(t2.i_2.b(b2.d_2.k, R.drawable.icon, $composer, 8), null, iconModifier, 0L, $composer, 432, 8);
        } else {
            $composer.K();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((r_2) composer, ((Number) changed).intValue());
        return o0_2.a;
    }
}
