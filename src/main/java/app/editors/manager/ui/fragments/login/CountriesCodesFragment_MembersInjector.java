/*
 * Puts a CountriesCodesTool into a CountriesCodesFragment: the injector holds one Dagger Provider
 * and, on each injectMembers call, takes a tool from it and assigns it to the fragment's
 * countriesCodesTool field through the static setter.
 */
package app.editors.manager.ui.fragments.login;

import app.editors.manager.managers.tools.CountriesCodesTool;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CountriesCodesFragment_MembersInjector implements MembersInjector<CountriesCodesFragment> {
  private final Provider<CountriesCodesTool> countriesCodesToolProvider;

  public CountriesCodesFragment_MembersInjector(
      Provider<CountriesCodesTool> countriesCodesToolProvider) {
    this.countriesCodesToolProvider = countriesCodesToolProvider;
  }

  public static MembersInjector<CountriesCodesFragment> create(
      Provider<CountriesCodesTool> countriesCodesToolProvider) {
    return new CountriesCodesFragment_MembersInjector(countriesCodesToolProvider);
  }

  @Override
  public void injectMembers(CountriesCodesFragment instance) {
    injectCountriesCodesTool(instance, countriesCodesToolProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible to this package for the assignment to
   * compile.
   */
  public static void injectCountriesCodesTool(
      CountriesCodesFragment instance, CountriesCodesTool countriesCodesTool) {
    instance.countriesCodesTool = countriesCodesTool;
  }
}
