/*
 * Dagger members injector that assigns a CloudDataSource to an OperationDialogFragment's
 * cloudDataSource field. injectMembers resolves the provider on each call and delegates to the
 * static injectCloudDataSource, which performs a plain field write and so requires the field to be
 * reachable from this package.
 */
package app.editors.manager.ui.dialogs.fragments;

import app.documents.core.database.datasource.CloudDataSource;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class OperationDialogFragment_MembersInjector implements MembersInjector<OperationDialogFragment> {
  private final Provider<CloudDataSource> cloudDataSourceProvider;

  private OperationDialogFragment_MembersInjector(
      Provider<CloudDataSource> cloudDataSourceProvider) {
    this.cloudDataSourceProvider = cloudDataSourceProvider;
  }

  public static MembersInjector<OperationDialogFragment> create(
      Provider<CloudDataSource> cloudDataSourceProvider) {
    return new OperationDialogFragment_MembersInjector(cloudDataSourceProvider);
  }

  public static void injectCloudDataSource(OperationDialogFragment instance,
      CloudDataSource cloudDataSource) {
    // Overwrites any existing value, so running injection twice replaces the first data source.
    instance.cloudDataSource = cloudDataSource;
  }

  @Override
  public void injectMembers(OperationDialogFragment instance) {
    injectCloudDataSource(instance, cloudDataSourceProvider.get());
  }
}
