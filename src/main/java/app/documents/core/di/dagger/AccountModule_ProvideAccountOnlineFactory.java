/*
 * Supplies the online CloudAccount by asking AccountModule.INSTANCE with a CloudDataSource and
 * AccountPreferences, each fetched again from its provider on every get call. Unlike the sibling
 * factories, the result is returned without checkNotNullFromProvides, so get may yield null and
 * callers receive it as is.
 */
package app.documents.core.di.dagger;

import app.documents.core.account.AccountPreferences;
import app.documents.core.database.datasource.CloudDataSource;
import app.documents.core.model.cloud.CloudAccount;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountModule_ProvideAccountOnlineFactory implements Factory {
  private final Provider cloudDataSourceProvider;

  private final Provider accountPreferencesProvider;

  private AccountModule_ProvideAccountOnlineFactory(Provider cloudDataSourceProvider,
      Provider accountPreferencesProvider) {
    this.cloudDataSourceProvider = cloudDataSourceProvider;
    this.accountPreferencesProvider = accountPreferencesProvider;
  }

  @Override
  public CloudAccount get() {
    // Java evaluates arguments left to right, so the data source provider is queried before the
    // preferences provider.
    return provideAccountOnline((CloudDataSource) cloudDataSourceProvider.get(), (AccountPreferences) accountPreferencesProvider.get());
  }

  public static AccountModule_ProvideAccountOnlineFactory create(Provider cloudDataSourceProvider,
      Provider accountPreferencesProvider) {
    return new AccountModule_ProvideAccountOnlineFactory(cloudDataSourceProvider, accountPreferencesProvider);
  }

  public static CloudAccount provideAccountOnline(CloudDataSource cloudDataSource,
      AccountPreferences accountPreferences) {
    return AccountModule.INSTANCE.provideAccountOnline(cloudDataSource, accountPreferences);
  }
}
