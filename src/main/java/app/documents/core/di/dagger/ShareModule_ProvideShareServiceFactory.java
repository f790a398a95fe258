/*
 * Builds a ShareService from a CloudAccount and a z_2, both obtained from e_2 fields, by calling
 * provideShareService on the static ShareModule.INSTANCE and routing the result through d_2.e.
 */
package app.documents.core.di.dagger;

import app.documents.core.model.cloud.CloudAccount;
import app.documents.core.network.share.ShareService;

import ns.z_2;

import yk.b_2;
import yk.d_2;
import yk.e_2;

public final class ShareModule_ProvideShareServiceFactory implements b_2 {
    private final e_2 cloudAccountProvider;
    private final e_2 okHttpClientProvider;

    private ShareModule_ProvideShareServiceFactory(e_2 cloudAccountProvider, e_2 okHttpClientProvider) {
        this.cloudAccountProvider = cloudAccountProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    /**
     * No module argument is taken because the module is reached through ShareModule.INSTANCE; the
     * account supplier comes first and the z_2 supplier second.
     */
    public static ShareModule_ProvideShareServiceFactory create(e_2 cloudAccountProvider, e_2 okHttpClientProvider) {
        return new ShareModule_ProvideShareServiceFactory(cloudAccountProvider, okHttpClientProvider);
    }

    public static ShareService provideShareService(CloudAccount cloudAccount, z_2 okHttpClient) {
        return d_2.e(
            ShareModule.INSTANCE.provideShareService(cloudAccount, okHttpClient));
    }

    @Override
    public ShareService get() {
        return provideShareService((CloudAccount)cloudAccountProvider.get(), (z_2)okHttpClientProvider.get());
    }
}
