/*
 * Writes a PreferenceTool taken from a Dagger provider into a SplashFragment's preferencesTool
 * field each time injectMembers runs on that fragment.
 */
package app.editors.manager.ui.fragments.login;

import app.editors.manager.managers.tools.PreferenceTool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<PreferenceTool> preferencesToolProvider;

  public SplashFragment_MembersInjector(Provider<PreferenceTool> preferencesToolProvider) {
    this.preferencesToolProvider = preferencesToolProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<PreferenceTool> preferencesToolProvider) {
    return new SplashFragment_MembersInjector(preferencesToolProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // Each call makes a new get() request, so with an unscoped binding separate fragments may
    // receive separate tools.
    injectPreferencesTool(instance, preferencesToolProvider.get());
  }

  public static void injectPreferencesTool(SplashFragment instance,
      PreferenceTool preferencesTool) {
    // Static so that a caller already holding a PreferenceTool can set the field without a
    // provider.
    instance.preferencesTool = preferencesTool;
  }
}
