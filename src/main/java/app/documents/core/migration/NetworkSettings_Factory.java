/*
 * Dagger factory that builds NetworkSettings, fetching the context from its provider again on each
 * get call.
 */
package app.documents.core.migration;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetworkSettings_Factory implements Factory {
  private final Provider contextProvider;

  private NetworkSettings_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkSettings get() {
    // Raw provider, so the value is cast to Context, and a wrong type throws ClassCastException.
    return newInstance((Context) contextProvider.get());
  }

  public static NetworkSettings_Factory create(Provider contextProvider) {
    return new NetworkSettings_Factory(contextProvider);
  }

  public static NetworkSettings newInstance(Context context) {
    return new NetworkSettings(context);
  }
}
