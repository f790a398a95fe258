/*
 * Fills a SelectFragment's preferenceTool field from a Dagger provider whenever injectMembers is
 * called, so the fragment has the tool before it uses it.
 */
package app.editors.manager.ui.fragments.storage;

import app.editors.manager.managers.tools.PreferenceTool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFragment_MembersInjector implements MembersInjector<SelectFragment> {
  private final Provider<PreferenceTool> preferenceToolProvider;

  public SelectFragment_MembersInjector(Provider<PreferenceTool> preferenceToolProvider) {
    this.preferenceToolProvider = preferenceToolProvider;
  }

  public static MembersInjector<SelectFragment> create(
      Provider<PreferenceTool> preferenceToolProvider) {
    return new SelectFragment_MembersInjector(preferenceToolProvider);
  }

  @Override
  public void injectMembers(SelectFragment instance) {
    // One get() per call; how many distinct tools exist depends on the scope the provider was
    // bound with.
    injectPreferenceTool(instance, preferenceToolProvider.get());
  }

  public static void injectPreferenceTool(SelectFragment instance,
      PreferenceTool preferenceTool) {
    // Usable on its own to set the field directly, for example with a test double.
    instance.preferenceTool = preferenceTool;
  }
}
