/*
 * Assembles a ManagerRepository from a CloudAccount, a ManagerService and a CloudDataSource, which
 * are fetched from three e_2 fields and given to ManagerModule.provideManagerRepository; the
 * result then passes through d_2.e. The private constructor forces construction through create.
 * After that, get may be called any number of times and repeats the whole build each time, because
 * the class holds only the module and the e_2 fields.
 */
package app.documents.core.di.dagger;

import app.documents.core.database.datasource.CloudDataSource;
import app.documents.core.manager.ManagerRepository;
import app.documents.core.model.cloud.CloudAccount;
import app.documents.core.network.manager.ManagerService;

import yk.b_2;
import yk.d_2;
import yk.e_2;

public final class ManagerModule_ProvideManagerRepositoryFactory implements b_2 {
    private final ManagerModule module;
    private final e_2 cloudAccountProvider;
    private final e_2 managerServiceProvider;
    private final e_2 cloudDataSourceProvider;

    private ManagerModule_ProvideManagerRepositoryFactory(ManagerModule module, e_2 cloudAccountProvider, e_2 managerServiceProvider, e_2 cloudDataSourceProvider) {
        this.module = module;
        this.cloudAccountProvider = cloudAccountProvider;
        this.managerServiceProvider = managerServiceProvider;
        this.cloudDataSourceProvider = cloudDataSourceProvider;
    }

    /**
     * The compiler cannot tell the three e_2 arguments apart, so passing them out of order gives a
     * ClassCastException from get rather than a build error.
     */
    public static ManagerModule_ProvideManagerRepositoryFactory create(ManagerModule module, e_2 cloudAccountProvider, e_2 managerServiceProvider, e_2 cloudDataSourceProvider) {
        return new ManagerModule_ProvideManagerRepositoryFactory(module, cloudAccountProvider, managerServiceProvider, cloudDataSourceProvider);
    }

    public static ManagerRepository provideManagerRepository(ManagerModule module, CloudAccount cloudAccount, ManagerService managerService, CloudDataSource cloudDataSource) {
        return d_2.e(
            module.provideManagerRepository(cloudAccount, managerService, cloudDataSource));
    }

    @Override
    public ManagerRepository get() {
        return provideManagerRepository(module, (CloudAccount)cloudAccountProvider.get(), (ManagerService)managerServiceProvider.get(), (CloudDataSource)cloudDataSourceProvider.get());
    }
}
