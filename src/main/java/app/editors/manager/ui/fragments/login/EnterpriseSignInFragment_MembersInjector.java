/*
 * Gives an EnterpriseSignInFragment its NetworkSettings through Dagger's MembersInjector contract.
 * The injector holds one provider, and each injectMembers call takes a value from it and writes
 * that value into the fragment's field.
 */
package app.editors.manager.ui.fragments.login;

import app.documents.core.storage.preference.NetworkSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterpriseSignInFragment_MembersInjector implements
    MembersInjector<EnterpriseSignInFragment> {
  private final Provider<NetworkSettings> networkSettingsProvider;

  public EnterpriseSignInFragment_MembersInjector(
      Provider<NetworkSettings> networkSettingsProvider) {
    this.networkSettingsProvider = networkSettingsProvider;
  }

  public static MembersInjector<EnterpriseSignInFragment> create(
      Provider<NetworkSettings> networkSettingsProvider) {
    return new EnterpriseSignInFragment_MembersInjector(networkSettingsProvider);
  }

  @Override
  public void injectMembers(EnterpriseSignInFragment instance) {
    // get() runs once per call, so whether fragments share one NetworkSettings depends on how the
    // provider is bound.
    injectNetworkSettings(instance, networkSettingsProvider.get());
  }

  public static void injectNetworkSettings(EnterpriseSignInFragment instance,
      NetworkSettings networkSettings) {
    // The assignment is made from outside the fragment, so the field cannot be private.
    instance.networkSettings = networkSettings;
  }
}
