/*
 * Fills the preferenceTool field of an OnBoardingPagerFragment through Dagger's MembersInjector
 * contract, using a Provider held from construction. The static setter assigns the field directly,
 * so the field must be reachable from this package, and it stays unset until injectMembers or
 * injectPreferenceTool is called.
 */
package app.editors.manager.ui.fragments.onboarding;

import app.editors.manager.managers.tools.PreferenceTool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingPagerFragment_MembersInjector implements MembersInjector<OnBoardingPagerFragment> {
  private final Provider<PreferenceTool> preferenceToolProvider;

  public OnBoardingPagerFragment_MembersInjector(
      Provider<PreferenceTool> preferenceToolProvider) {
    this.preferenceToolProvider = preferenceToolProvider;
  }

  public static MembersInjector<OnBoardingPagerFragment> create(
      Provider<PreferenceTool> preferenceToolProvider) {
    return new OnBoardingPagerFragment_MembersInjector(preferenceToolProvider);
  }

  @Override
  public void injectMembers(OnBoardingPagerFragment instance) {
    // get is called on each injection, so the scope of the provider's binding decides whether
    // fragments share one PreferenceTool.
    injectPreferenceTool(instance, preferenceToolProvider.get());
  }

  public static void injectPreferenceTool(OnBoardingPagerFragment instance,
      PreferenceTool preferenceTool) {
    instance.preferenceTool = preferenceTool;
  }
}
