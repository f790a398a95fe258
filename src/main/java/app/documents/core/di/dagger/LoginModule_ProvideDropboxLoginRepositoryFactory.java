/*
 * Builds the Dropbox login repository from a DropboxLoginDataSource and the AccountRepository.
 * Unlike the AccountModule and CoreModule factories, this one holds a LoginModule instance given
 * to create and calls an instance method on it. That module object must therefore be supplied
 * during wiring, and it is reused for every get. A null repository from the module triggers a
 * NullPointerException.
 */
package app.documents.core.di.dagger;

import app.documents.core.account.AccountRepository;
import app.documents.core.login.DropboxLoginRepository;
import app.documents.core.network.login.DropboxLoginDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoginModule_ProvideDropboxLoginRepositoryFactory implements Factory {
  private final LoginModule module;

  private final Provider dropboxLoginDataSourceProvider;

  private final Provider accountRepositoryProvider;

  private LoginModule_ProvideDropboxLoginRepositoryFactory(LoginModule module,
      Provider dropboxLoginDataSourceProvider,
      Provider accountRepositoryProvider) {
    this.module = module;
    this.dropboxLoginDataSourceProvider = dropboxLoginDataSourceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public DropboxLoginRepository get() {
    return provideDropboxLoginRepository(module, (DropboxLoginDataSource) dropboxLoginDataSourceProvider.get(), (AccountRepository) accountRepositoryProvider.get());
  }

  public static LoginModule_ProvideDropboxLoginRepositoryFactory create(LoginModule module,
      Provider dropboxLoginDataSourceProvider,
      Provider accountRepositoryProvider) {
    return new LoginModule_ProvideDropboxLoginRepositoryFactory(module, dropboxLoginDataSourceProvider, accountRepositoryProvider);
  }

  /**
   * The module is an explicit first argument because provideDropboxLoginRepository is an instance
   * method, and a null instance would throw a NullPointerException on the call.
   */
  public static DropboxLoginRepository provideDropboxLoginRepository(LoginModule instance,
      DropboxLoginDataSource dropboxLoginDataSource, AccountRepository accountRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDropboxLoginRepository(dropboxLoginDataSource, accountRepository));
  }
}
