/*
 * Builds the CloudLoginRepository from a CloudPortal, a CloudLoginDataSource, the
 * AccountRepository and a flag for whether Google Play services are available. get resolves the
 * four providers in that order and calls provideLoginRepository on the stored LoginModule
 * instance; a null result is rejected by checkNotNullFromProvides.
 */
package app.documents.core.di.dagger;

import app.documents.core.account.AccountRepository;
import app.documents.core.login.CloudLoginRepository;
import app.documents.core.model.cloud.CloudPortal;
import app.documents.core.network.login.CloudLoginDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoginModule_ProvideLoginRepositoryFactory implements Factory {
  private final LoginModule module;

  private final Provider cloudPortalProvider;

  private final Provider cloudLoginDataSourceProvider;

  private final Provider accountRepositoryProvider;

  /**
   * This provider yields a boxed Boolean, which is unboxed when it is passed to the boolean
   * parameter of provideLoginRepository.
   */
  private final Provider isGooglePlayServicesAvailableProvider;

  private LoginModule_ProvideLoginRepositoryFactory(LoginModule module,
      Provider cloudPortalProvider, Provider cloudLoginDataSourceProvider,
      Provider accountRepositoryProvider, Provider isGooglePlayServicesAvailableProvider) {
    this.module = module;
    this.cloudPortalProvider = cloudPortalProvider;
    this.cloudLoginDataSourceProvider = cloudLoginDataSourceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.isGooglePlayServicesAvailableProvider = isGooglePlayServicesAvailableProvider;
  }

  @Override
  public CloudLoginRepository get() {
    // The Boolean cast is followed by auto-unboxing into the static method's boolean parameter. If
    // the provider returns Boolean.TRUE, the module receives true. A null from it throws a
    // NullPointerException here before the module is reached, and by then the other three
    // providers have already been called.
    return provideLoginRepository(module, (CloudPortal) cloudPortalProvider.get(), (CloudLoginDataSource) cloudLoginDataSourceProvider.get(), (AccountRepository) accountRepositoryProvider.get(), (Boolean) isGooglePlayServicesAvailableProvider.get());
  }

  public static LoginModule_ProvideLoginRepositoryFactory create(LoginModule module,
      Provider cloudPortalProvider, Provider cloudLoginDataSourceProvider,
      Provider accountRepositoryProvider, Provider isGooglePlayServicesAvailableProvider) {
    return new LoginModule_ProvideLoginRepositoryFactory(module, cloudPortalProvider, cloudLoginDataSourceProvider, accountRepositoryProvider, isGooglePlayServicesAvailableProvider);
  }

  public static CloudLoginRepository provideLoginRepository(LoginModule instance,
      CloudPortal cloudPortal, CloudLoginDataSource cloudLoginDataSource,
      AccountRepository accountRepository, boolean isGooglePlayServicesAvailable) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginRepository(cloudPortal, cloudLoginDataSource, accountRepository, isGooglePlayServicesAvailable));
  }
}
