/*
 * Fills the dependency fields of a BaseStorageDocsPresenter once it has been built. The
 * constructor, or the static create factory, takes seven providers. injectMembers then pulls one
 * value from each provider and assigns it. Six of the assignments go through the static setters of
 * DocsBasePresenter_MembersInjector, reusing the base presenter's injector. Only the download
 * receiver is set here, through injectDownloadReceiver.
 */
package app.editors.manager.mvp.presenters.storages;

import android.content.Context;

import app.documents.core.database.datasource.CloudDataSource;
import app.documents.core.database.datasource.RecentDataSource;
import app.documents.core.providers.BaseFileProvider;
import app.editors.manager.managers.receivers.DownloadReceiver;
import app.editors.manager.managers.tools.PreferenceTool;
import app.editors.manager.mvp.models.states.OperationsState;
import app.editors.manager.mvp.presenters.main.DocsBasePresenter_MembersInjector;
import app.editors.manager.mvp.views.base.BaseStorageDocsView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseStorageDocsPresenter_MembersInjector<
        V extends BaseStorageDocsView, FP extends BaseFileProvider>
    implements MembersInjector<BaseStorageDocsPresenter<V, FP>> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceTool> preferenceToolProvider;

  private final Provider<OperationsState> operationsStateProvider;

  private final Provider<CloudDataSource> cloudDataSourceProvider;

  private final Provider<RecentDataSource> recentDataSourceProvider;

  /**
   * The type of this provider follows the FP parameter, so the injected file provider has the same
   * type the presenter is declared with.
   */
  private final Provider<FP> fileProvider;

  private final Provider<DownloadReceiver> downloadReceiverProvider;

  public BaseStorageDocsPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<PreferenceTool> preferenceToolProvider,
      Provider<OperationsState> operationsStateProvider,
      Provider<CloudDataSource> cloudDataSourceProvider,
      Provider<RecentDataSource> recentDataSourceProvider,
      Provider<FP> fileProvider,
      Provider<DownloadReceiver> downloadReceiverProvider) {
    this.contextProvider = contextProvider;
    this.preferenceToolProvider = preferenceToolProvider;
    this.operationsStateProvider = operationsStateProvider;
    this.cloudDataSourceProvider = cloudDataSourceProvider;
    this.recentDataSourceProvider = recentDataSourceProvider;
    this.fileProvider = fileProvider;
    this.downloadReceiverProvider = downloadReceiverProvider;
  }

  /**
   * Does the same as the constructor, but lets callers get V and FP inferred from the provider
   * arguments.
   */
  public static <
          V extends BaseStorageDocsView, FP extends BaseFileProvider>
      MembersInjector<BaseStorageDocsPresenter<V, FP>> create(
          Provider<Context> contextProvider,
          Provider<PreferenceTool> preferenceToolProvider,
          Provider<OperationsState> operationsStateProvider,
          Provider<CloudDataSource> cloudDataSourceProvider,
          Provider<RecentDataSource> recentDataSourceProvider,
          Provider<FP> fileProvider,
          Provider<DownloadReceiver> downloadReceiverProvider) {
    return new BaseStorageDocsPresenter_MembersInjector<V, FP>(
        contextProvider,
        preferenceToolProvider,
        operationsStateProvider,
        cloudDataSourceProvider,
        recentDataSourceProvider,
        fileProvider,
        downloadReceiverProvider);
  }

  @Override
  public void injectMembers(BaseStorageDocsPresenter<V, FP> instance) {
    // get is called on each provider once per injectMembers call. Whether the presenter receives a
    // shared instance or a fresh one therefore depends on how each provider was bound. The
    // base-presenter fields are set first and the download receiver last.
    DocsBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    DocsBasePresenter_MembersInjector.injectPreferenceTool(instance, preferenceToolProvider.get());
    DocsBasePresenter_MembersInjector.injectOperationsState(
        instance, operationsStateProvider.get());
    DocsBasePresenter_MembersInjector.injectCloudDataSource(
        instance, cloudDataSourceProvider.get());
    DocsBasePresenter_MembersInjector.injectRecentDataSource(
        instance, recentDataSourceProvider.get());
    DocsBasePresenter_MembersInjector.injectFileProvider(instance, fileProvider.get());
    injectDownloadReceiver(instance, downloadReceiverProvider.get());
  }

  /**
   * Public and static, so the field can be set without an injector instance. It is a plain field
   * write with no null check.
   */
  public static <
          V extends BaseStorageDocsView, FP extends BaseFileProvider>
      void injectDownloadReceiver(
          BaseStorageDocsPresenter<V, FP> instance, DownloadReceiver downloadReceiver) {
    instance.downloadReceiver = downloadReceiver;
  }
}
