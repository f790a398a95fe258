/*
 * Produces the MigrationHelper, the AccountModule binding with the most inputs here: a Context, a
 * CloudDataSource, an AccountManager and AccountPreferences. get resolves the four providers left
 * to right, in constructor order, and hands them to provideMigrationHelper, which delegates to
 * AccountModule.INSTANCE and enforces a non-null result. The factory holds no state beyond the
 * four provider references set once in the private constructor.
 */
package app.documents.core.di.dagger;

import android.content.Context;

import app.documents.core.account.AccountManager;
import app.documents.core.account.AccountPreferences;
import app.documents.core.database.datasource.CloudDataSource;
import app.documents.core.database.migration.MigrationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountModule_ProvideMigrationHelperFactory implements Factory {
  private final Provider contextProvider;

  private final Provider cloudDataSourceProvider;

  private final Provider accountManagerProvider;

  private final Provider accountPreferencesProvider;

  private AccountModule_ProvideMigrationHelperFactory(Provider contextProvider,
      Provider cloudDataSourceProvider, Provider accountManagerProvider,
      Provider accountPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.cloudDataSourceProvider = cloudDataSourceProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.accountPreferencesProvider = accountPreferencesProvider;
  }

  @Override
  public MigrationHelper get() {
    // Each provider is invoked once per call. If one of them throws, the later providers are not
    // called and no helper is built.
    return provideMigrationHelper((Context) contextProvider.get(), (CloudDataSource) cloudDataSourceProvider.get(), (AccountManager) accountManagerProvider.get(), (AccountPreferences) accountPreferencesProvider.get());
  }

  public static AccountModule_ProvideMigrationHelperFactory create(Provider contextProvider,
      Provider cloudDataSourceProvider, Provider accountManagerProvider,
      Provider accountPreferencesProvider) {
    // The argument order must match the constructor. All four are raw Providers, so swapped
    // arguments would still compile and would fail only as a ClassCastException in get.
    return new AccountModule_ProvideMigrationHelperFactory(contextProvider, cloudDataSourceProvider, accountManagerProvider, accountPreferencesProvider);
  }

  public static MigrationHelper provideMigrationHelper(Context context,
      CloudDataSource cloudDataSource, AccountManager accountManager,
      AccountPreferences accountPreferences) {
    return Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideMigrationHelper(context, cloudDataSource, accountManager, accountPreferences));
  }
}
