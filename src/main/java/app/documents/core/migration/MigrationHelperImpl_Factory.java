/*
 * Dagger factory that builds MigrationHelperImpl from four providers given at creation. Each get
 * call pulls a value from every provider, casts it and passes it to newInstance. Whether instances
 * are shared therefore depends on the providers and not on this class.
 */
package app.documents.core.migration;

import android.content.Context;

import app.documents.core.account.AccountManager;
import app.documents.core.account.AccountPreferences;
import app.documents.core.database.datasource.CloudDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MigrationHelperImpl_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider cloudDataSourceProvider;

  private final Provider accountManagerProvider;

  private final Provider accountPreferencesProvider;

  private MigrationHelperImpl_Factory(Provider contextProvider,
      Provider cloudDataSourceProvider, Provider accountManagerProvider,
      Provider accountPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.cloudDataSourceProvider = cloudDataSourceProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.accountPreferencesProvider = accountPreferencesProvider;
  }

  @Override
  public MigrationHelperImpl get() {
    // The providers are raw, so each value is cast, and a provider that yields the wrong type
    // fails here with ClassCastException. The values are fetched in constructor-argument order.
    return newInstance((Context) contextProvider.get(), (CloudDataSource) cloudDataSourceProvider.get(), (AccountManager) accountManagerProvider.get(), (AccountPreferences) accountPreferencesProvider.get());
  }

  /**
   * This is the only way to obtain a factory, since the constructor is private.
   */
  public static MigrationHelperImpl_Factory create(Provider contextProvider,
      Provider cloudDataSourceProvider, Provider accountManagerProvider,
      Provider accountPreferencesProvider) {
    return new MigrationHelperImpl_Factory(contextProvider, cloudDataSourceProvider, accountManagerProvider, accountPreferencesProvider);
  }

  /**
   * Builds the helper directly from ready values without going through any provider.
   */
  public static MigrationHelperImpl newInstance(Context context,
      CloudDataSource cloudDataSource, AccountManager accountManager,
      AccountPreferences accountPreferences) {
    return new MigrationHelperImpl(context, cloudDataSource, accountManager, accountPreferences);
  }
}
