/*
 * Fills the preferenceTool field of a PortalsActivity from a Dagger Provider: create builds the
 * injector around that provider, and injectMembers asks it for one PreferenceTool per call and
 * hands the value to the static setter.
 */
package app.editors.manager.ui.activities.login;

import app.editors.manager.managers.tools.PreferenceTool;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PortalsActivity_MembersInjector implements MembersInjector<PortalsActivity> {
  private final Provider<PreferenceTool> preferenceToolProvider;

  public PortalsActivity_MembersInjector(Provider<PreferenceTool> preferenceToolProvider) {
    this.preferenceToolProvider = preferenceToolProvider;
  }

  public static MembersInjector<PortalsActivity> create(
      Provider<PreferenceTool> preferenceToolProvider) {
    return new PortalsActivity_MembersInjector(preferenceToolProvider);
  }

  @Override
  public void injectMembers(PortalsActivity instance) {
    // A fresh get() runs on every call, so whether two activities share one tool depends on the
    // provider's scope.
    injectPreferenceTool(instance, preferenceToolProvider.get());
  }

  public static void injectPreferenceTool(
      PortalsActivity instance, PreferenceTool preferenceTool) {
    instance.preferenceTool = preferenceTool;
  }
}
