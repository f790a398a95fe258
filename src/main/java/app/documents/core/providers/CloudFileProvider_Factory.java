/*
 * Builds CloudFileProvider instances for Dagger from six dependency providers. create stores the
 * providers once, and each get call asks every provider for a value in constructor order and hands
 * the values to newInstance, which calls the constructor directly. Whether get receives a fresh or
 * a shared dependency depends on each provider, not on this factory.
 */
package app.documents.core.providers;

import android.content.Context;

import app.documents.core.account.AccountRepository;
import app.documents.core.manager.ManagerRepository;
import app.documents.core.network.manager.ManagerService;
import app.documents.core.network.room.RoomService;
import app.documents.core.utils.FirebaseTool;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CloudFileProvider_Factory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<ManagerService> managerServiceProvider;

  private final Provider<RoomService> roomServiceProvider;

  private final Provider<ManagerRepository> managerRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<FirebaseTool> firebaseToolProvider;

  /**
   * The constructor is private, so instances come only through create. The providers are held, not
   * resolved, so nothing is built until get runs.
   */
  private CloudFileProvider_Factory(Provider<Context> contextProvider,
      Provider<ManagerService> managerServiceProvider,
      Provider<RoomService> roomServiceProvider,
      Provider<ManagerRepository> managerRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FirebaseTool> firebaseToolProvider) {
    this.contextProvider = contextProvider;
    this.managerServiceProvider = managerServiceProvider;
    this.roomServiceProvider = roomServiceProvider;
    this.managerRepositoryProvider = managerRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.firebaseToolProvider = firebaseToolProvider;
  }

  public static CloudFileProvider_Factory create(Provider<Context> contextProvider,
      Provider<ManagerService> managerServiceProvider,
      Provider<RoomService> roomServiceProvider,
      Provider<ManagerRepository> managerRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FirebaseTool> firebaseToolProvider) {
    return new CloudFileProvider_Factory(contextProvider, managerServiceProvider,
        roomServiceProvider, managerRepositoryProvider, accountRepositoryProvider,
        firebaseToolProvider);
  }

  /**
   * This static entry skips the providers, so a caller that already holds every dependency can use
   * it. get goes through it as well, so both paths build the object the same way.
   */
  public static CloudFileProvider newInstance(Context context, ManagerService managerService,
      RoomService roomService, ManagerRepository managerRepository,
      AccountRepository accountRepository, FirebaseTool firebaseTool) {
    return new CloudFileProvider(context, managerService, roomService, managerRepository,
        accountRepository, firebaseTool);
  }

  @Override
  public CloudFileProvider get() {
    // Arguments are read left to right, so the providers are queried in the order context, manager
    // service, room service, manager repository, account repository, Firebase tool. Each call
    // yields a new CloudFileProvider.
    return newInstance(contextProvider.get(), managerServiceProvider.get(), roomServiceProvider.get(), managerRepositoryProvider.get(), accountRepositoryProvider.get(), firebaseToolProvider.get());
  }
}
