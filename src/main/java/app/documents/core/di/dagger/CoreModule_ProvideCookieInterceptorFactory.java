/*
 * Supplies a CookieInterceptor from CoreModule.INSTANCE with no dependencies and rejects a null
 * result; create hands out one shared factory object that has no fields.
 */
package app.documents.core.di.dagger;

import app.documents.core.network.common.interceptors.CookieInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideCookieInterceptorFactory implements Factory {
  @Override
  public CookieInterceptor get() {
    return provideCookieInterceptor();
  }

  public static CoreModule_ProvideCookieInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks the module again, so whether the same interceptor comes back depends on
   * CoreModule, not on this factory.
   */
  public static CookieInterceptor provideCookieInterceptor() {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideCookieInterceptor());
  }

  private static final class InstanceHolder {
    static final CoreModule_ProvideCookieInterceptorFactory INSTANCE = new CoreModule_ProvideCookieInterceptorFactory();
  }
}
