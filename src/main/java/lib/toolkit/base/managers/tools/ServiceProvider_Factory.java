/*
 * Dagger factory for ServiceProvider. get() obtains a Context from the provider on each call and
 * passes it to newInstance, which constructs a new ServiceProvider. create builds the factory
 * around a provider.
 */
package lib.toolkit.base.managers.tools;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServiceProvider_Factory implements Factory<ServiceProvider> {
  private final Provider<Context> contextProvider;

  public ServiceProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceProvider get() {
    return newInstance(contextProvider.get());
  }

  public static ServiceProvider_Factory create(Provider<Context> contextProvider) {
    return new ServiceProvider_Factory(contextProvider);
  }

  public static ServiceProvider newInstance(Context context) {
    return new ServiceProvider(context);
  }
}
