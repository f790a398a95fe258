/*
 * Singleton whose getters return b_2.a.a().get() and b_2.a.a().b() as a_2 values.
 */
package app.debug;

import app.debug.b_2;

import jt.a_2;

public final class ProviderHolder {
    public static final ProviderHolder INSTANCE = new ProviderHolder();

    private ProviderHolder() {
    }

    public final a_2 getPrimary() {
        return b_2.a.a().get();
    }

    public final a_2 getSecondary() {
        return b_2.a.a().b();
    }
}
