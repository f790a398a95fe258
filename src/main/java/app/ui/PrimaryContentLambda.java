/*
 * Singleton two-argument function with an empty body: when changed masked with 0xB is 2 and i()
 * returns true it calls K(), otherwise it returns without drawing.
 */
package app.ui;

import a1.r_2;

import dm.o0_2;

import rm.o_2;

final class PrimaryContentLambda implements o_2 {
    public static final PrimaryContentLambda INSTANCE = new PrimaryContentLambda();

    public final void Render(r_2 $composer, int $changed) {
        if (($changed & 0xB) != 2 || !$composer.i()) {
            return;
        }
        $composer.K();
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Render((r_2) composer, ((Number) changed).intValue());
        return o0_2.a;
    }
}
