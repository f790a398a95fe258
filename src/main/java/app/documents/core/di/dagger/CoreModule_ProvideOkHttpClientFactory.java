/*
 * Assembles an OkHttpClient from the CloudAccount plus the BaseInterceptor and CookieInterceptor
 * bindings. get resolves the account first, then the base interceptor, then the cookie
 * interceptor, and CoreModule.INSTANCE builds the client from them. A null client is rejected by
 * checkNotNullFromProvides, while a null CloudAccount is passed through unchecked.
 */
package app.documents.core.di.dagger;

import app.documents.core.model.cloud.CloudAccount;
import app.documents.core.network.common.interceptors.BaseInterceptor;
import app.documents.core.network.common.interceptors.CookieInterceptor;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CoreModule_ProvideOkHttpClientFactory implements Factory {
  private final Provider cloudAccountProvider;

  private final Provider baseInterceptorProvider;

  private final Provider cookieInterceptorProvider;

  private CoreModule_ProvideOkHttpClientFactory(Provider cloudAccountProvider,
      Provider baseInterceptorProvider, Provider cookieInterceptorProvider) {
    this.cloudAccountProvider = cloudAccountProvider;
    this.baseInterceptorProvider = baseInterceptorProvider;
    this.cookieInterceptorProvider = cookieInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached, so every get asks all three providers again and calls CoreModule.INSTANCE
    // again, which may produce a new client each time.
    return provideOkHttpClient((CloudAccount) cloudAccountProvider.get(), (BaseInterceptor) baseInterceptorProvider.get(), (CookieInterceptor) cookieInterceptorProvider.get());
  }

  public static CoreModule_ProvideOkHttpClientFactory create(Provider cloudAccountProvider,
      Provider baseInterceptorProvider, Provider cookieInterceptorProvider) {
    return new CoreModule_ProvideOkHttpClientFactory(cloudAccountProvider, baseInterceptorProvider, cookieInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(CloudAccount cloudAccount,
      BaseInterceptor baseInterceptor, CookieInterceptor cookieInterceptor) {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideOkHttpClient(cloudAccount, baseInterceptor, cookieInterceptor));
  }
}
