/*
 * Injects a PreferenceTool into a WebTokenFragment. The injector keeps a Dagger provider and, on
 * each injectMembers call, assigns the provider's current value to the fragment's preferenceTool
 * field.
 */
package app.editors.manager.ui.fragments.storage;

import app.editors.manager.managers.tools.PreferenceTool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebTokenFragment_MembersInjector implements MembersInjector<WebTokenFragment> {
  private final Provider<PreferenceTool> preferenceToolProvider;

  public WebTokenFragment_MembersInjector(Provider<PreferenceTool> preferenceToolProvider) {
    this.preferenceToolProvider = preferenceToolProvider;
  }

  public static MembersInjector<WebTokenFragment> create(
      Provider<PreferenceTool> preferenceToolProvider) {
    return new WebTokenFragment_MembersInjector(preferenceToolProvider);
  }

  @Override
  public void injectMembers(WebTokenFragment instance) {
    // Pulls the value at injection time rather than at construction, so the provider is asked once
    // for each fragment.
    injectPreferenceTool(instance, preferenceToolProvider.get());
  }

  public static void injectPreferenceTool(WebTokenFragment instance,
      PreferenceTool preferenceTool) {
    // Static entry point that writes the given tool as-is, null included.
    instance.preferenceTool = preferenceTool;
  }
}
