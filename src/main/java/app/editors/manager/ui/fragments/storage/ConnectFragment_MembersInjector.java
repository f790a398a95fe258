/*
 * Supplies a ConnectFragment with a PreferenceTool. injectMembers takes one instance from the held
 * Dagger provider and stores it in the fragment's preferenceTool field.
 */
package app.editors.manager.ui.fragments.storage;

import app.editors.manager.managers.tools.PreferenceTool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectFragment_MembersInjector implements MembersInjector<ConnectFragment> {
  private final Provider<PreferenceTool> preferenceToolProvider;

  public ConnectFragment_MembersInjector(Provider<PreferenceTool> preferenceToolProvider) {
    this.preferenceToolProvider = preferenceToolProvider;
  }

  public static MembersInjector<ConnectFragment> create(
      Provider<PreferenceTool> preferenceToolProvider) {
    return new ConnectFragment_MembersInjector(preferenceToolProvider);
  }

  @Override
  public void injectMembers(ConnectFragment instance) {
    // The provider is queried on every injection, so repeated calls on one fragment can replace
    // the field with a different instance.
    injectPreferenceTool(instance, preferenceToolProvider.get());
  }

  public static void injectPreferenceTool(ConnectFragment instance,
      PreferenceTool preferenceTool) {
    // Plain field write with no null check; the field must be visible to this class.
    instance.preferenceTool = preferenceTool;
  }
}
