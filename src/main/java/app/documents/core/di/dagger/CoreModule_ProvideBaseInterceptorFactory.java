/*
 * Creates the BaseInterceptor from a token String and a Context, resolving both providers on every
 * get and delegating to CoreModule.INSTANCE. A null interceptor from the module becomes a
 * NullPointerException in checkNotNullFromProvides before any caller receives it.
 */
package app.documents.core.di.dagger;

import android.content.Context;

import app.documents.core.network.common.interceptors.BaseInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CoreModule_ProvideBaseInterceptorFactory implements Factory {
  private final Provider tokenProvider;

  private final Provider contextProvider;

  private CoreModule_ProvideBaseInterceptorFactory(Provider tokenProvider,
      Provider contextProvider) {
    this.tokenProvider = tokenProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BaseInterceptor get() {
    // The token is resolved first, then the Context. Because the token provider is called on each
    // get, an interceptor built later receives whatever that provider returns at that moment.
    return provideBaseInterceptor((String) tokenProvider.get(), (Context) contextProvider.get());
  }

  public static CoreModule_ProvideBaseInterceptorFactory create(Provider tokenProvider,
      Provider contextProvider) {
    return new CoreModule_ProvideBaseInterceptorFactory(tokenProvider, contextProvider);
  }

  public static BaseInterceptor provideBaseInterceptor(String token, Context context) {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideBaseInterceptor(token, context));
  }
}
