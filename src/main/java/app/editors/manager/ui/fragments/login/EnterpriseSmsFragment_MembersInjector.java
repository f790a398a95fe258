/*
 * Sets the preferenceTool field of an EnterpriseSmsFragment from a single Dagger Provider; create
 * returns the injector, and injectMembers reads the provider once per call and hands the value to
 * the static setter.
 */
package app.editors.manager.ui.fragments.login;

import app.editors.manager.managers.tools.PreferenceTool;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EnterpriseSmsFragment_MembersInjector implements MembersInjector<EnterpriseSmsFragment> {
  private final Provider<PreferenceTool> preferenceToolProvider;

  public EnterpriseSmsFragment_MembersInjector(Provider<PreferenceTool> preferenceToolProvider) {
    this.preferenceToolProvider = preferenceToolProvider;
  }

  public static MembersInjector<EnterpriseSmsFragment> create(
      Provider<PreferenceTool> preferenceToolProvider) {
    return new EnterpriseSmsFragment_MembersInjector(preferenceToolProvider);
  }

  @Override
  public void injectMembers(EnterpriseSmsFragment instance) {
    injectPreferenceTool(instance, preferenceToolProvider.get());
  }

  public static void injectPreferenceTool(
      EnterpriseSmsFragment instance, PreferenceTool preferenceTool) {
    // No null check is made, so a null from the provider or a caller leaves the field null.
    instance.preferenceTool = preferenceTool;
  }
}
