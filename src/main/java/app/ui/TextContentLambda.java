/*
 * Singleton two-argument function that draws two IconAction entries with the same
 * R.drawable.action_icon, each wired to its own click handler that only returns o0_2.a.
 */
package app.ui;

import a1.r_2;

import dm.o0_2;

import res.R;

import rm.o_2;

final class TextContentLambda implements o_2 {
    public static final TextContentLambda INSTANCE = new TextContentLambda();

    private static final o0_2 onFirstClick() {
        return o0_2.a;
    }

    private static final o0_2 onSecondClick() {
        return o0_2.a;
    }

    public final void Render(r_2 $composer, int $changed) {
        // Both icons are skipped only when changed masked by 0xB is 2 and i() returns true. For
        // example, changed 3 masks to 3, so both are drawn.
        if (($changed & 0xB) != 2 || !$composer.i()) {
            IconActionKt.IconAction(R.drawable.action_icon, 0L, false, null, () -> onFirstClick(), $composer, 24576, 14);
            IconActionKt.IconAction(R.drawable.action_icon, 0L, false, null, () -> onSecondClick(), $composer, 24960, 10);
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
