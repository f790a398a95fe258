/*
 * Provides the kotlinx.serialization Json instance from CoreModule.INSTANCE and fails with a
 * NullPointerException on null. The factory has no fields, so a single lazily created copy in
 * InstanceHolder serves every caller.
 */
package app.documents.core.di.dagger;

import kotlinx.serialization.json.Json;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideJsonFactory implements Factory {
  @Override
  public Json get() {
    return provideJson();
  }

  public static CoreModule_ProvideJsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Json provideJson() {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideJson());
  }

  private static final class InstanceHolder {
    static final CoreModule_ProvideJsonFactory INSTANCE = new CoreModule_ProvideJsonFactory();
  }
}
