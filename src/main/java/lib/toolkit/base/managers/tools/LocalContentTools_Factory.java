/*
 * Dagger factory for LocalContentTools. get() pulls a Context from the provider on every call and
 * constructs a fresh LocalContentTools via newInstance. create wraps a provider in a new factory.
 */
package lib.toolkit.base.managers.tools;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalContentTools_Factory implements Factory<LocalContentTools> {
  private final Provider<Context> contextProvider;

  public LocalContentTools_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalContentTools get() {
    return newInstance(contextProvider.get());
  }

  public static LocalContentTools_Factory create(Provider<Context> contextProvider) {
    return new LocalContentTools_Factory(contextProvider);
  }

  public static LocalContentTools newInstance(Context context) {
    return new LocalContentTools(context);
  }
}
