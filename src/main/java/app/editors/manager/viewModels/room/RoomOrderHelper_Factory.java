/*
 * Supplies RoomOrderHelper objects through its no-argument constructor. create returns one shared
 * factory held in InstanceHolder, yet get still builds a new helper on each call.
 */
package app.editors.manager.viewModels.room;

import dagger.internal.Factory;

public final class RoomOrderHelper_Factory implements Factory<RoomOrderHelper> {
  @Override
  public RoomOrderHelper get() {
    return newInstance();
  }

  public static RoomOrderHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoomOrderHelper newInstance() {
    return new RoomOrderHelper();
  }

  private static final class InstanceHolder {
    static final RoomOrderHelper_Factory INSTANCE = new RoomOrderHelper_Factory();
  }
}
