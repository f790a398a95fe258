/*
 * Builds AddAccountHelper objects for Dagger from three providers: a Context, a CloudDataSource
 * and an AccountRepository. The private constructor only stores the providers, so create is the
 * way to obtain the factory, and newInstance lets callers build a helper directly from values they
 * already hold.
 */
package app.documents.core.account;

import android.content.Context;

import app.documents.core.database.datasource.CloudDataSource;

import dagger.Factory;
import dagger.Provider;

public final class AddAccountHelper_Factory implements Factory<AddAccountHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<CloudDataSource> cloudDataSourceProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private AddAccountHelper_Factory(Provider<Context> contextProvider,
      Provider<CloudDataSource> cloudDataSourceProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.cloudDataSourceProvider = cloudDataSourceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public AddAccountHelper get() {
    // Each call asks all three providers afresh, in constructor order, so whether helpers share
    // their dependencies depends on how those providers are scoped.
    return newInstance(contextProvider.get(), cloudDataSourceProvider.get(), accountRepositoryProvider.get());
  }

  public static AddAccountHelper_Factory create(Provider<Context> contextProvider,
      Provider<CloudDataSource> cloudDataSourceProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new AddAccountHelper_Factory(contextProvider, cloudDataSourceProvider, accountRepositoryProvider);
  }

  public static AddAccountHelper newInstance(Context context, CloudDataSource cloudDataSource,
      AccountRepository accountRepository) {
    return new AddAccountHelper(context, cloudDataSource, accountRepository);
  }
}
