/*
 * Dagger factory that creates ThemePreferencesTools from an injected Context. Every get() requests
 * a Context and constructs a separate ThemePreferencesTools through newInstance. newInstance can
 * also be called directly with a Context.
 */
package lib.toolkit.base.managers.tools;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThemePreferencesTools_Factory implements Factory<ThemePreferencesTools> {
  private final Provider<Context> contextProvider;

  public ThemePreferencesTools_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ThemePreferencesTools get() {
    return newInstance(contextProvider.get());
  }

  public static ThemePreferencesTools_Factory create(Provider<Context> contextProvider) {
    return new ThemePreferencesTools_Factory(contextProvider);
  }

  public static ThemePreferencesTools newInstance(Context context) {
    return new ThemePreferencesTools(context);
  }
}
