/*
 * Produces a WebDavService by passing a CloudAccount, an AccountManager and an
 * OwnCloudTokenAuthenticator, each from an e_2 field, to ManagerModule.provideWebDavService, with
 * the result passed through d_2.e. The authenticator has the type that
 * ManagerModule_ProvideOwnCloudAuthenticatorFactory builds, but the caller of create decides which
 * e_2 is wired in.
 */
package app.documents.core.di.dagger;

import app.documents.core.account.AccountManager;
import app.documents.core.model.cloud.CloudAccount;
import app.documents.core.network.common.authenticators.OwnCloudTokenAuthenticator;
import app.documents.core.network.webdav.WebDavService;

import yk.b_2;
import yk.d_2;
import yk.e_2;

public final class ManagerModule_ProvideWebDavServiceFactory implements b_2 {
    private final ManagerModule module;
    private final e_2 cloudAccountProvider;
    private final e_2 accountManagerProvider;
    private final e_2 authenticatorProvider;

    private ManagerModule_ProvideWebDavServiceFactory(ManagerModule module, e_2 cloudAccountProvider, e_2 accountManagerProvider, e_2 authenticatorProvider) {
        this.module = module;
        this.cloudAccountProvider = cloudAccountProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.authenticatorProvider = authenticatorProvider;
    }

    public static ManagerModule_ProvideWebDavServiceFactory create(ManagerModule module, e_2 cloudAccountProvider, e_2 accountManagerProvider, e_2 authenticatorProvider) {
        return new ManagerModule_ProvideWebDavServiceFactory(module, cloudAccountProvider, accountManagerProvider, authenticatorProvider);
    }

    public static WebDavService provideWebDavService(ManagerModule module, CloudAccount cloudAccount, AccountManager accountManager, OwnCloudTokenAuthenticator authenticator) {
        return d_2.e(
            module.provideWebDavService(cloudAccount, accountManager, authenticator));
    }

    @Override
    public WebDavService get() {
        // Each get fetches all three values again, so the service it hands out reflects whatever
        // the e_2 fields return at that moment; nothing is cached here.
        return provideWebDavService(module, (CloudAccount)cloudAccountProvider.get(), (AccountManager)accountManagerProvider.get(), (OwnCloudTokenAuthenticator)authenticatorProvider.get());
    }
}
