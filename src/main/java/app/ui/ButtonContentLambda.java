/*
 * Singleton two-argument function that draws one ActionButton labelled R.string.button_label, with
 * the textContent of ComposableSingletonsSample inside and a click handler that only returns
 * o0_2.a.
 */
package app.ui;

import a1.r_2;

import dm.o0_2;

import res.R;

import rm.o_2;

final class ButtonContentLambda implements o_2 {
    public static final ButtonContentLambda INSTANCE = new ButtonContentLambda();

    private static final o0_2 onClick() {
        return o0_2.a;
    }

    public final void Render(r_2 $composer, int $changed) {
        // Masking with 0xB keeps bits 0, 1 and 3. For example, changed 6 masks to 2, so the button
        // is left out only when i() also returns true, and K() runs instead.
        if (($changed & 0xB) != 2 || !$composer.i()) {
            ActionButtonKt.ActionButton(null, R.string.button_label, false, null, 0.0F, ComposableSingletonsSample.INSTANCE.getTextContent(), () -> onClick(), $composer, 1769472, 29);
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
