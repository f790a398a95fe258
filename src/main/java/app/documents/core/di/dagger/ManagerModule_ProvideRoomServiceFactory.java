/*
 * Builds a RoomService by fetching a CloudAccount, an a_2 and a z_2 from e_2 fields and passing
 * them to ManagerModule.provideRoomService, then routing the result through d_2.e. Instances come
 * only from create, and each get call fetches all three again and calls the module again.
 */
package app.documents.core.di.dagger;

import app.documents.core.model.cloud.CloudAccount;
import app.documents.core.network.room.RoomService;

import ju.a_2;

import ns.z_2;

import yk.b_2;
import yk.d_2;
import yk.e_2;

public final class ManagerModule_ProvideRoomServiceFactory implements b_2 {
    private final ManagerModule module;
    private final e_2 cloudAccountProvider;
    private final e_2 factoryProvider;
    private final e_2 okHttpClientProvider;

    private ManagerModule_ProvideRoomServiceFactory(ManagerModule module, e_2 cloudAccountProvider, e_2 factoryProvider, e_2 okHttpClientProvider) {
        this.module = module;
        this.cloudAccountProvider = cloudAccountProvider;
        this.factoryProvider = factoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static ManagerModule_ProvideRoomServiceFactory create(ManagerModule module, e_2 cloudAccountProvider, e_2 factoryProvider, e_2 okHttpClientProvider) {
        return new ManagerModule_ProvideRoomServiceFactory(module, cloudAccountProvider, factoryProvider, okHttpClientProvider);
    }

    /**
     * The account comes first here, while in ManagerModule_ProvideApiFactory.provideApi it comes
     * last; each order follows the module method that factory calls.
     */
    public static RoomService provideRoomService(ManagerModule module, CloudAccount cloudAccount, a_2 factory, z_2 okHttpClient) {
        return d_2.e(
            module.provideRoomService(cloudAccount, factory, okHttpClient));
    }

    @Override
    public RoomService get() {
        return provideRoomService(module, (CloudAccount)cloudAccountProvider.get(), (a_2)factoryProvider.get(), (z_2)okHttpClientProvider.get());
    }
}
