/*
 * Gives an AuthPagerFragment its PreferenceTool and ResourcesProvider from two Dagger Providers.
 * The injector keeps both providers, and each injectMembers call gets one value from each and
 * writes it to the fragment through a static setter, preference tool first.
 */
package app.editors.manager.ui.fragments.login;

import app.editors.manager.managers.tools.PreferenceTool;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lib.toolkit.base.managers.tools.ResourcesProvider;

public final class AuthPagerFragment_MembersInjector implements MembersInjector<AuthPagerFragment> {
  private final Provider<PreferenceTool> preferenceToolProvider;

  /**
   * Holds the Dagger Provider for ResourcesProvider; its name matches the fragment field set in
   * injectResourcesProvider, but the two have different types.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  public AuthPagerFragment_MembersInjector(Provider<PreferenceTool> preferenceToolProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.preferenceToolProvider = preferenceToolProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<AuthPagerFragment> create(
      Provider<PreferenceTool> preferenceToolProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new AuthPagerFragment_MembersInjector(preferenceToolProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(AuthPagerFragment instance) {
    injectPreferenceTool(instance, preferenceToolProvider.get());
    injectResourcesProvider(instance, resourcesProvider.get());
  }

  public static void injectPreferenceTool(
      AuthPagerFragment instance, PreferenceTool preferenceTool) {
    instance.preferenceTool = preferenceTool;
  }

  public static void injectResourcesProvider(
      AuthPagerFragment instance, ResourcesProvider resourcesProvider) {
    instance.resourcesProvider = resourcesProvider;
  }
}
