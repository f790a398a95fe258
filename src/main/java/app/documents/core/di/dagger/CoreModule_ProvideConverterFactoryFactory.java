/*
 * Returns the a_2 object made by CoreModule.INSTANCE. Since the factory has no inputs, create
 * hands one shared factory object to every caller.
 */
package app.documents.core.di.dagger;

import ju.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideConverterFactoryFactory implements Factory {
  @Override
  public a_2 get() {
    return provideConverterFactory();
  }

  public static CoreModule_ProvideConverterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static a_2 provideConverterFactory() {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideConverterFactory());
  }

  /**
   * The holder delays creating the instance until create first touches it, and JVM class
   * initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    static final CoreModule_ProvideConverterFactoryFactory INSTANCE = new CoreModule_ProvideConverterFactoryFactory();
  }
}
