/*
 * Creates the OneDrive login repository through the LoginModule instance captured by create,
 * passing it an OnedriveLoginDataSource and the AccountRepository taken from their providers. Each
 * get call resolves both providers again and invokes the module method once more, so the factory
 * caches nothing. checkNotNullFromProvides guards against a null repository.
 */
package app.documents.core.di.dagger;

import app.documents.core.account.AccountRepository;
import app.documents.core.login.OnedriveLoginRepository;
import app.documents.core.network.login.OnedriveLoginDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoginModule_ProvideOnedriveLoginRepositoryFactory implements Factory {
  /**
   * This is set once in the constructor and shared by every get; the factory never replaces it.
   */
  private final LoginModule module;

  private final Provider onedriveLoginDataSourceProvider;

  private final Provider accountRepositoryProvider;

  private LoginModule_ProvideOnedriveLoginRepositoryFactory(LoginModule module,
      Provider onedriveLoginDataSourceProvider,
      Provider accountRepositoryProvider) {
    this.module = module;
    this.onedriveLoginDataSourceProvider = onedriveLoginDataSourceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public OnedriveLoginRepository get() {
    return provideOnedriveLoginRepository(module, (OnedriveLoginDataSource) onedriveLoginDataSourceProvider.get(), (AccountRepository) accountRepositoryProvider.get());
  }

  public static LoginModule_ProvideOnedriveLoginRepositoryFactory create(LoginModule module,
      Provider onedriveLoginDataSourceProvider,
      Provider accountRepositoryProvider) {
    return new LoginModule_ProvideOnedriveLoginRepositoryFactory(module, onedriveLoginDataSourceProvider, accountRepositoryProvider);
  }

  public static OnedriveLoginRepository provideOnedriveLoginRepository(LoginModule instance,
      OnedriveLoginDataSource onedriveLoginDataSource, AccountRepository accountRepository) {
    // A null instance throws a NullPointerException here, since the module method is invoked on it
    // directly.
    return Preconditions.checkNotNullFromProvides(instance.provideOnedriveLoginRepository(onedriveLoginDataSource, accountRepository));
  }
}
