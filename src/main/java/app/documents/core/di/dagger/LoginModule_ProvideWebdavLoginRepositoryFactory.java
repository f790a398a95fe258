/*
 * Builds a WebdavLoginRepository from three dependencies: a WebdavLoginDataSource, an
 * OwnCloudLoginDataSource and an AccountRepository. Each comes from its own e_2 field and is
 * passed to LoginModule.provideWebdavLoginRepository. An instance comes only from create, and each
 * get call fetches all three again and calls the module again, since nothing is stored between
 * calls.
 */
package app.documents.core.di.dagger;

import app.documents.core.account.AccountRepository;
import app.documents.core.login.WebdavLoginRepository;
import app.documents.core.network.login.WebdavLoginDataSource;
import app.documents.core.network.login.owncloud.OwnCloudLoginDataSource;

import yk.b_2;
import yk.d_2;
import yk.e_2;

public final class LoginModule_ProvideWebdavLoginRepositoryFactory implements b_2 {
    private final LoginModule module;
    private final e_2 webdavLoginDataSourceProvider;
    private final e_2 ownCloudLoginDataSourceProvider;
    private final e_2 accountRepositoryProvider;

    private LoginModule_ProvideWebdavLoginRepositoryFactory(LoginModule module, e_2 webdavLoginDataSourceProvider, e_2 ownCloudLoginDataSourceProvider, e_2 accountRepositoryProvider) {
        this.module = module;
        this.webdavLoginDataSourceProvider = webdavLoginDataSourceProvider;
        this.ownCloudLoginDataSourceProvider = ownCloudLoginDataSourceProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    public static LoginModule_ProvideWebdavLoginRepositoryFactory create(LoginModule module, e_2 webdavLoginDataSourceProvider, e_2 ownCloudLoginDataSourceProvider, e_2 accountRepositoryProvider) {
        return new LoginModule_ProvideWebdavLoginRepositoryFactory(module, webdavLoginDataSourceProvider, ownCloudLoginDataSourceProvider, accountRepositoryProvider);
    }

    /**
     * Static entry for callers that already hold the three dependencies, so they can skip the e_2
     * fields; the module's result goes through d_2.e before it is returned.
     */
    public static WebdavLoginRepository provideWebdavLoginRepository(LoginModule module, WebdavLoginDataSource webdavLoginDataSource, OwnCloudLoginDataSource ownCloudLoginDataSource, AccountRepository accountRepository) {
        return d_2.e(
            module.provideWebdavLoginRepository(webdavLoginDataSource, ownCloudLoginDataSource, accountRepository));
    }

    @Override
    public WebdavLoginRepository get() {
        // Arguments are fetched left to right, so the webdav source's e_2 is asked first and the
        // account repository's last.
        return provideWebdavLoginRepository(module, (WebdavLoginDataSource)webdavLoginDataSourceProvider.get(), (OwnCloudLoginDataSource)ownCloudLoginDataSourceProvider.get(), (AccountRepository)accountRepositoryProvider.get());
    }
}
