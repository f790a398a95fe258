/*
 * Singleton two-argument function that hands drawing to ListItemCheckbox.Content, passing the
 * composer and 0. When the changed bits masked with 0xB equal 2 and i() is true, it calls K()
 * instead.
 */
package app.ui;

import a1.r_2;

import dm.o0_2;

import rm.o_2;

final class CardContentLambda implements o_2 {
    public static final CardContentLambda INSTANCE = new CardContentLambda();

    public final void Render(r_2 $composer, int $changed) {
        if (($changed & 0xB) != 2 || !$composer.i()) {
            ListItemCheckbox.Content($composer, 0);
        } else {
            $composer.K();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Render((r_2) composer, ((Number) changed).intValue());
        return o0_2.a;
    }
}
