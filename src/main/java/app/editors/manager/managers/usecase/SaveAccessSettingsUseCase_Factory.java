/*
 * Supplies SaveAccessSettingsUseCase objects to Dagger. get() asks the held provider for a
 * RoomProvider and passes it to newInstance, which calls the constructor directly. create only
 * wraps a provider, and newInstance can be called without any provider at all.
 */
package app.editors.manager.managers.usecase;

import app.documents.core.providers.RoomProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SaveAccessSettingsUseCase_Factory implements Factory<SaveAccessSettingsUseCase> {
  private final Provider<RoomProvider> roomProvider;

  public SaveAccessSettingsUseCase_Factory(Provider<RoomProvider> roomProvider) {
    this.roomProvider = roomProvider;
  }

  @Override
  public SaveAccessSettingsUseCase get() {
    // roomProvider.get() is called on every request, so each result is a new use case. Whether the
    // RoomProvider inside it is shared depends on how that provider is bound.
    return newInstance(roomProvider.get());
  }

  public static SaveAccessSettingsUseCase_Factory create(Provider<RoomProvider> roomProvider) {
    return new SaveAccessSettingsUseCase_Factory(roomProvider);
  }

  public static SaveAccessSettingsUseCase newInstance(RoomProvider roomProvider) {
    return new SaveAccessSettingsUseCase(roomProvider);
  }
}
