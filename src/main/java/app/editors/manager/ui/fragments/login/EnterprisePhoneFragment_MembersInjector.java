/*
 * Sets the countriesCodesTool field of an EnterprisePhoneFragment with the same one-provider
 * layout as the countries codes injector: create wraps the provider, and injectMembers fetches a
 * tool and passes it to the static setter.
 */
package app.editors.manager.ui.fragments.login;

import app.editors.manager.managers.tools.CountriesCodesTool;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EnterprisePhoneFragment_MembersInjector implements MembersInjector<EnterprisePhoneFragment> {
  private final Provider<CountriesCodesTool> countriesCodesToolProvider;

  public EnterprisePhoneFragment_MembersInjector(
      Provider<CountriesCodesTool> countriesCodesToolProvider) {
    this.countriesCodesToolProvider = countriesCodesToolProvider;
  }

  public static MembersInjector<EnterprisePhoneFragment> create(
      Provider<CountriesCodesTool> countriesCodesToolProvider) {
    return new EnterprisePhoneFragment_MembersInjector(countriesCodesToolProvider);
  }

  @Override
  public void injectMembers(EnterprisePhoneFragment instance) {
    // The provider is asked each time, so injecting two fragments gets whatever instances the
    // provider's scope yields.
    injectCountriesCodesTool(instance, countriesCodesToolProvider.get());
  }

  public static void injectCountriesCodesTool(
      EnterprisePhoneFragment instance, CountriesCodesTool countriesCodesTool) {
    instance.countriesCodesTool = countriesCodesTool;
  }
}
