/*
 * Builds an OwnCloudLoginRepository by pulling an OwnCloudLoginDataSource and an AccountRepository
 * from two e_2 fields and handing them to LoginModule.provideOwnCloudLoginRepository. Callers get
 * an instance only through create, then call get each time a repository is wanted. The class keeps
 * no built repository, so every get repeats both lookups and the module call.
 */
package app.documents.core.di.dagger;

import app.documents.core.account.AccountRepository;
import app.documents.core.login.OwnCloudLoginRepository;
import app.documents.core.network.login.owncloud.OwnCloudLoginDataSource;

import yk.b_2;
import yk.d_2;
import yk.e_2;

public final class LoginModule_ProvideOwnCloudLoginRepositoryFactory implements b_2 {
    private final LoginModule module;
    private final e_2 ownCloudLoginDataSourceProvider;
    private final e_2 accountRepositoryProvider;

    private LoginModule_ProvideOwnCloudLoginRepositoryFactory(LoginModule module, e_2 ownCloudLoginDataSourceProvider, e_2 accountRepositoryProvider) {
        this.module = module;
        this.ownCloudLoginDataSourceProvider = ownCloudLoginDataSourceProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    /**
     * Both e_2 arguments have the same type, so swapping them still compiles but makes get fail
     * with ClassCastException.
     */
    public static LoginModule_ProvideOwnCloudLoginRepositoryFactory create(LoginModule module, e_2 ownCloudLoginDataSourceProvider, e_2 accountRepositoryProvider) {
        return new LoginModule_ProvideOwnCloudLoginRepositoryFactory(module, ownCloudLoginDataSourceProvider, accountRepositoryProvider);
    }

    public static OwnCloudLoginRepository provideOwnCloudLoginRepository(LoginModule module, OwnCloudLoginDataSource ownCloudLoginDataSource, AccountRepository accountRepository) {
        return d_2.e(
            module.provideOwnCloudLoginRepository(ownCloudLoginDataSource, accountRepository));
    }

    @Override
    public OwnCloudLoginRepository get() {
        return provideOwnCloudLoginRepository(module, (OwnCloudLoginDataSource)ownCloudLoginDataSourceProvider.get(), (AccountRepository)accountRepositoryProvider.get());
    }
}
