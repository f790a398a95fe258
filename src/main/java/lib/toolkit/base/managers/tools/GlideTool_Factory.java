/*
 * Dagger factory that creates a GlideTool from an injected Context. Each get() asks the provider
 * for a Context and builds a new GlideTool through newInstance, keeping no instance of its own.
 */
package lib.toolkit.base.managers.tools;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GlideTool_Factory implements Factory<GlideTool> {
  private final Provider<Context> contextProvider;

  public GlideTool_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GlideTool get() {
    return newInstance(contextProvider.get());
  }

  public static GlideTool_Factory create(Provider<Context> contextProvider) {
    return new GlideTool_Factory(contextProvider);
  }

  public static GlideTool newInstance(Context context) {
    return new GlideTool(context);
  }
}
