/*
 * Hands out OperationsState objects, which need no dependencies. create returns one shared
 * factory, while each get() builds a fresh state.
 */
package app.editors.manager.mvp.models.states;

import dagger.internal.Factory;

public final class OperationsState_Factory implements Factory<OperationsState> {
  @Override
  public OperationsState get() {
    return newInstance();
  }

  public static OperationsState_Factory create() {
    // The JVM initializes InstanceHolder on first access, so the single factory is created lazily
    // and only once, with no explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static OperationsState newInstance() {
    return new OperationsState();
  }

  private static final class InstanceHolder {
    static final OperationsState_Factory INSTANCE = new OperationsState_Factory();
  }
}
