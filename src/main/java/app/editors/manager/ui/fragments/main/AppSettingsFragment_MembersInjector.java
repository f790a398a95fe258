/*
 * Fills the preferenceTool field of an AppSettingsFragment through Dagger's MembersInjector
 * contract, using a Provider held from construction. The static setter writes the field directly,
 * so the field must be visible from this package, and it stays unassigned until injection runs.
 */
package app.editors.manager.ui.fragments.main;

import app.editors.manager.managers.tools.PreferenceTool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppSettingsFragment_MembersInjector implements MembersInjector<AppSettingsFragment> {
  private final Provider<PreferenceTool> preferenceToolProvider;

  public AppSettingsFragment_MembersInjector(Provider<PreferenceTool> preferenceToolProvider) {
    this.preferenceToolProvider = preferenceToolProvider;
  }

  public static MembersInjector<AppSettingsFragment> create(
      Provider<PreferenceTool> preferenceToolProvider) {
    return new AppSettingsFragment_MembersInjector(preferenceToolProvider);
  }

  @Override
  public void injectMembers(AppSettingsFragment instance) {
    // Asks the provider on every call, so whether repeated injections share one PreferenceTool
    // depends on how that provider is bound.
    injectPreferenceTool(instance, preferenceToolProvider.get());
  }

  public static void injectPreferenceTool(AppSettingsFragment instance,
      PreferenceTool preferenceTool) {
    instance.preferenceTool = preferenceTool;
  }
}
