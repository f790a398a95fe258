/*
 * Dagger factory that builds a RoomProvider from a RoomService provider. It resolves the service
 * only when get is called and constructs a new RoomProvider each time.
 */
package app.documents.core.providers;

import app.documents.core.network.room.RoomService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RoomProvider_Factory implements Factory {
  private final Provider<RoomService> roomServiceProvider;

  private RoomProvider_Factory(Provider<RoomService> roomServiceProvider) {
    this.roomServiceProvider = roomServiceProvider;
  }

  public static RoomProvider_Factory create(Provider<RoomService> roomServiceProvider) {
    return new RoomProvider_Factory(roomServiceProvider);
  }

  /**
   * Lets a caller that already has a RoomService bypass the provider.
   */
  public static RoomProvider newInstance(RoomService roomService) {
    return new RoomProvider(roomService);
  }

  @Override
  public RoomProvider get() {
    return newInstance(roomServiceProvider.get());
  }
}
