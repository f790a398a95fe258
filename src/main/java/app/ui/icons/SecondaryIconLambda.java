/*
 * Renders the text of the secondaryIconLabel string resource as a composable body. invoke unboxes
 * the Function2 arguments and calls render, which either skips or resolves the string and passes
 * it with the composer to bg_2.j.
 */
package app.ui.icons;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import app.resources.ResourceIds;

import kotlin.jvm.functions.Function2;

import w0.bg_2;

import androidx.compose.ui.res.StringResources_androidKt;

final class SecondaryIconLambda implements Function2 {
    public static final SecondaryIconLambda INSTANCE;

    static {
        INSTANCE = new SecondaryIconLambda();
    }

    public final void render(Composer composer, int changed) {
        // Skip when nothing changed since the last composition
        if((changed & 11) == 2 && composer.getSkipping()) {
            // Reuses the output of the previous composition for this group instead of emitting it
            // again.
            composer.skipToGroupEnd();
            return;
        }

        bg_2.j(StringResources_androidKt.stringResource(ResourceIds.secondaryIconLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The changed flags arrive boxed, so they are unboxed through Number before render reads
        // them.
        this.render(((Composer)composer), ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
