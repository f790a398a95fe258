/*
 * Produces a ManagerService by passing an a_2, a z_2 and a CloudAccount, each taken from an e_2
 * field, to ManagerModule.provideApi and routing the result through d_2.e. Instances come only
 * from create, and every get call repeats the three fetches and the module call.
 */
package app.documents.core.di.dagger;

import app.documents.core.model.cloud.CloudAccount;
import app.documents.core.network.manager.ManagerService;

import ju.a_2;

import ns.z_2;

import yk.b_2;
import yk.d_2;
import yk.e_2;

public final class ManagerModule_ProvideApiFactory implements b_2 {
    private final ManagerModule module;
    private final e_2 factoryProvider;
    private final e_2 clientProvider;
    private final e_2 cloudAccountProvider;

    private ManagerModule_ProvideApiFactory(ManagerModule module, e_2 factoryProvider, e_2 clientProvider, e_2 cloudAccountProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
        this.clientProvider = clientProvider;
        this.cloudAccountProvider = cloudAccountProvider;
    }

    public static ManagerModule_ProvideApiFactory create(ManagerModule module, e_2 factoryProvider, e_2 clientProvider, e_2 cloudAccountProvider) {
        return new ManagerModule_ProvideApiFactory(module, factoryProvider, clientProvider, cloudAccountProvider);
    }

    /**
     * The parameter order here, factory then client then account, matches the module method, and
     * get supplies the values in that same order.
     */
    public static ManagerService provideApi(ManagerModule module, a_2 factory, z_2 client, CloudAccount cloudAccount) {
        return d_2.e(
            module.provideApi(factory, client, cloudAccount));
    }

    @Override
    public ManagerService get() {
        return provideApi(module, (a_2)factoryProvider.get(), (z_2)clientProvider.get(), (CloudAccount)cloudAccountProvider.get());
    }
}
