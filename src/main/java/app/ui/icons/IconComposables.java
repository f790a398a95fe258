/*
 * Builds two composable lambdas once in the static initializer, each wrapping the singleton of
 * PrimaryIconLambda or SecondaryIconLambda; the getters return the shared static fields, so every
 * caller gets the same instances.
 */
package app.ui.icons;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class IconComposables {

    public static final IconComposables INSTANCE;
    /**
     * These fields are public and non-final, so code that reassigns them changes what both getters
     * return.
     */
    public static Function2 primaryIcon;
    public static Function2 secondaryIcon;

    static {
        IconComposables instance = new IconComposables();
        INSTANCE = instance;
        IconComposables.primaryIcon = ComposableLambdaKt.composableLambdaInstance(125601316, false, PrimaryIconLambda.INSTANCE);
        IconComposables.secondaryIcon = ComposableLambdaKt.composableLambdaInstance(-2145866429, false, SecondaryIconLambda.INSTANCE);
    }

    public final Function2 getPrimaryIcon() {
        return IconComposables.primaryIcon;
    }

    public final Function2 getSecondaryIcon() {
        return IconComposables.secondaryIcon;
    }
}
