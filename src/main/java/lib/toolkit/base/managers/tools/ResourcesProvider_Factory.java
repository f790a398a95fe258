/*
 * Dagger factory that builds the ResourcesProvider from the app.files package, though the factory
 * sits in this package. Each get() fetches a Context and returns a new ResourcesProvider, caching
 * nothing between calls.
 */
package lib.toolkit.base.managers.tools;

import android.content.Context;
import app.files.ResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResourcesProvider_Factory implements Factory<ResourcesProvider> {
  private final Provider<Context> contextProvider;

  public ResourcesProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourcesProvider get() {
    return newInstance(contextProvider.get());
  }

  public static ResourcesProvider_Factory create(Provider<Context> contextProvider) {
    return new ResourcesProvider_Factory(contextProvider);
  }

  public static ResourcesProvider newInstance(Context context) {
    return new ResourcesProvider(context);
  }
}
