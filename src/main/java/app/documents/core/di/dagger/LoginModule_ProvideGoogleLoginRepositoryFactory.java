/*
 * Produces the Google login repository by calling provideGoogleLoginRepository on the LoginModule
 * held in this factory. It feeds that method a GoogleLoginDataSource and an AccountRepository
 * fetched from their providers on each get. The module reference is fixed at construction, so
 * every repository built here comes from that one module object, while the providers are consulted
 * again per call. checkNotNullFromProvides reports a null result as a NullPointerException.
 */
package app.documents.core.di.dagger;

import app.documents.core.account.AccountRepository;
import app.documents.core.login.GoogleLoginRepository;
import app.documents.core.network.login.GoogleLoginDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoginModule_ProvideGoogleLoginRepositoryFactory implements Factory {
  private final LoginModule module;

  private final Provider googleLoginDataSourceProvider;

  private final Provider accountRepositoryProvider;

  private LoginModule_ProvideGoogleLoginRepositoryFactory(LoginModule module,
      Provider googleLoginDataSourceProvider,
      Provider accountRepositoryProvider) {
    this.module = module;
    this.googleLoginDataSourceProvider = googleLoginDataSourceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GoogleLoginRepository get() {
    // The data source provider runs before the account repository provider, matching the parameter
    // order of the module method.
    return provideGoogleLoginRepository(module, (GoogleLoginDataSource) googleLoginDataSourceProvider.get(), (AccountRepository) accountRepositoryProvider.get());
  }

  public static LoginModule_ProvideGoogleLoginRepositoryFactory create(LoginModule module,
      Provider googleLoginDataSourceProvider,
      Provider accountRepositoryProvider) {
    return new LoginModule_ProvideGoogleLoginRepositoryFactory(module, googleLoginDataSourceProvider, accountRepositoryProvider);
  }

  public static GoogleLoginRepository provideGoogleLoginRepository(LoginModule instance,
      GoogleLoginDataSource googleLoginDataSource, AccountRepository accountRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleLoginRepository(googleLoginDataSource, accountRepository));
  }
}
