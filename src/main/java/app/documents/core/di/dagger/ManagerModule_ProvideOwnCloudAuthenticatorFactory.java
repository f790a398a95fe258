/*
 * Produces an OwnCloudTokenAuthenticator by calling ManagerModule.provideOwnCloudAuthenticator
 * with a CloudAccount, an AccountRepository and an OwnCloudTokenDataSource, each supplied by an
 * e_2 field. Unlike the sibling factories, this one returns the module's result directly with no
 * d_2.e step, so whatever the module returns reaches the caller unchanged. Construction goes only
 * through create, and each get repeats the fetches and the module call.
 */
package app.documents.core.di.dagger;

import app.documents.core.account.AccountRepository;
import app.documents.core.model.cloud.CloudAccount;
import app.documents.core.network.common.authenticators.OwnCloudTokenAuthenticator;
import app.documents.core.network.login.owncloud.OwnCloudTokenDataSource;

import yk.b_2;
import yk.e_2;

public final class ManagerModule_ProvideOwnCloudAuthenticatorFactory implements b_2 {
    private final ManagerModule module;
    private final e_2 cloudAccountProvider;
    private final e_2 accountRepositoryProvider;
    private final e_2 ownCloudTokenDataSourceProvider;

    private ManagerModule_ProvideOwnCloudAuthenticatorFactory(ManagerModule module, e_2 cloudAccountProvider, e_2 accountRepositoryProvider, e_2 ownCloudTokenDataSourceProvider) {
        this.module = module;
        this.cloudAccountProvider = cloudAccountProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.ownCloudTokenDataSourceProvider = ownCloudTokenDataSourceProvider;
    }

    public static ManagerModule_ProvideOwnCloudAuthenticatorFactory create(ManagerModule module, e_2 cloudAccountProvider, e_2 accountRepositoryProvider, e_2 ownCloudTokenDataSourceProvider) {
        return new ManagerModule_ProvideOwnCloudAuthenticatorFactory(module, cloudAccountProvider, accountRepositoryProvider, ownCloudTokenDataSourceProvider);
    }

    public static OwnCloudTokenAuthenticator provideOwnCloudAuthenticator(ManagerModule module, CloudAccount cloudAccount, AccountRepository accountRepository, OwnCloudTokenDataSource ownCloudTokenDataSource) {
        return module.provideOwnCloudAuthenticator(cloudAccount, accountRepository, ownCloudTokenDataSource);
    }

    @Override
    public OwnCloudTokenAuthenticator get() {
        // The three e_2 fields are asked in declaration order: account, then account repository,
        // then token data source. A value of the wrong type fails the matching cast with
        // ClassCastException.
        return provideOwnCloudAuthenticator(module, (CloudAccount)cloudAccountProvider.get(), (AccountRepository)accountRepositoryProvider.get(), (OwnCloudTokenDataSource)ownCloudTokenDataSourceProvider.get());
    }
}
