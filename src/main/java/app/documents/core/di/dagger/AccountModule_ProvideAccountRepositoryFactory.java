/*
 * Assembles an AccountRepository from three dependencies: a CloudDataSource, an AccountManager and
 * AccountPreferences. get draws one value from each provider in that order and passes them to the
 * static provideAccountRepository, which forwards them to AccountModule.INSTANCE and throws if the
 * module returns null. Nothing is cached here, so each get call asks every provider again and
 * calls the module again.
 */
package app.documents.core.di.dagger;

import app.documents.core.account.AccountManager;
import app.documents.core.account.AccountPreferences;
import app.documents.core.account.AccountRepository;
import app.documents.core.database.datasource.CloudDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountModule_ProvideAccountRepositoryFactory implements Factory {
  private final Provider cloudDataSourceProvider;

  private final Provider accountManagerProvider;

  private final Provider accountPreferencesProvider;

  private AccountModule_ProvideAccountRepositoryFactory(Provider cloudDataSourceProvider,
      Provider accountManagerProvider, Provider accountPreferencesProvider) {
    this.cloudDataSourceProvider = cloudDataSourceProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.accountPreferencesProvider = accountPreferencesProvider;
  }

  @Override
  public AccountRepository get() {
    return provideAccountRepository((CloudDataSource) cloudDataSourceProvider.get(), (AccountManager) accountManagerProvider.get(), (AccountPreferences) accountPreferencesProvider.get());
  }

  public static AccountModule_ProvideAccountRepositoryFactory create(Provider cloudDataSourceProvider,
      Provider accountManagerProvider, Provider accountPreferencesProvider) {
    return new AccountModule_ProvideAccountRepositoryFactory(cloudDataSourceProvider, accountManagerProvider, accountPreferencesProvider);
  }

  /**
   * This can be used without a factory instance when the three arguments are already at hand; get
   * is just this call with provider values.
   */
  public static AccountRepository provideAccountRepository(CloudDataSource cloudDataSource,
      AccountManager accountManager, AccountPreferences accountPreferences) {
    return Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideAccountRepository(cloudDataSource, accountManager, accountPreferences));
  }
}
