/*
 * Sets the context and preferenceTool fields of an ExplorerAdapter from two Dagger Providers. The
 * constructor or create stores both providers, and injectMembers then takes one value from each
 * and passes it to its own static setter, context first and preference tool second.
 */
package app.editors.manager.ui.adapters;

import android.content.Context;

import app.editors.manager.managers.tools.PreferenceTool;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ExplorerAdapter_MembersInjector implements MembersInjector<ExplorerAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceTool> preferenceToolProvider;

  public ExplorerAdapter_MembersInjector(Provider<Context> contextProvider,
      Provider<PreferenceTool> preferenceToolProvider) {
    this.contextProvider = contextProvider;
    this.preferenceToolProvider = preferenceToolProvider;
  }

  public static MembersInjector<ExplorerAdapter> create(Provider<Context> contextProvider,
      Provider<PreferenceTool> preferenceToolProvider) {
    return new ExplorerAdapter_MembersInjector(contextProvider, preferenceToolProvider);
  }

  @Override
  public void injectMembers(ExplorerAdapter instance) {
    // Each setter writes the field directly, so a value already on the adapter is overwritten
    // rather than kept.
    injectContext(instance, contextProvider.get());
    injectPreferenceTool(instance, preferenceToolProvider.get());
  }

  public static void injectContext(ExplorerAdapter instance, Context context) {
    instance.context = context;
  }

  public static void injectPreferenceTool(ExplorerAdapter instance,
      PreferenceTool preferenceTool) {
    instance.preferenceTool = preferenceTool;
  }
}
