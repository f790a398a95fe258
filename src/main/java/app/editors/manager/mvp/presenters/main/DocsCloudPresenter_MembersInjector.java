/*
 * Injects a DocsCloudPresenter with eight dependencies. The first six go through
 * DocsBasePresenter_MembersInjector's static setters, with CloudFileProvider filling the generic
 * file provider slot. The last two, the DownloadReceiver and the FirebaseTool, are assigned by
 * this class. The class is not generic and serves only DocsCloudPresenter.
 */
package app.editors.manager.mvp.presenters.main;

import android.content.Context;

import app.documents.core.database.datasource.CloudDataSource;
import app.documents.core.database.datasource.RecentDataSource;
import app.documents.core.providers.CloudFileProvider;
import app.documents.core.utils.FirebaseTool;
import app.editors.manager.managers.receivers.DownloadReceiver;
import app.editors.manager.managers.tools.PreferenceTool;
import app.editors.manager.mvp.models.states.OperationsState;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DocsCloudPresenter_MembersInjector implements MembersInjector<DocsCloudPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceTool> preferenceToolProvider;

  private final Provider<OperationsState> operationsStateProvider;

  private final Provider<CloudDataSource> cloudDataSourceProvider;

  private final Provider<RecentDataSource> recentDataSourceProvider;

  /**
   * A concrete CloudFileProvider; handing it to the generic injectFileProvider compiles only if
   * DocsCloudPresenter's FP is a type that CloudFileProvider can be assigned to.
   */
  private final Provider<CloudFileProvider> fileProvider;

  private final Provider<DownloadReceiver> downloadReceiverProvider;

  private final Provider<FirebaseTool> firebaseToolProvider;

  public DocsCloudPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<PreferenceTool> preferenceToolProvider,
      Provider<OperationsState> operationsStateProvider,
      Provider<CloudDataSource> cloudDataSourceProvider,
      Provider<RecentDataSource> recentDataSourceProvider,
      Provider<CloudFileProvider> fileProvider,
      Provider<DownloadReceiver> downloadReceiverProvider,
      Provider<FirebaseTool> firebaseToolProvider) {
    this.contextProvider = contextProvider;
    this.preferenceToolProvider = preferenceToolProvider;
    this.operationsStateProvider = operationsStateProvider;
    this.cloudDataSourceProvider = cloudDataSourceProvider;
    this.recentDataSourceProvider = recentDataSourceProvider;
    this.fileProvider = fileProvider;
    this.downloadReceiverProvider = downloadReceiverProvider;
    this.firebaseToolProvider = firebaseToolProvider;
  }

  public static MembersInjector<DocsCloudPresenter> create(Provider<Context> contextProvider,
      Provider<PreferenceTool> preferenceToolProvider,
      Provider<OperationsState> operationsStateProvider,
      Provider<CloudDataSource> cloudDataSourceProvider,
      Provider<RecentDataSource> recentDataSourceProvider,
      Provider<CloudFileProvider> fileProvider,
      Provider<DownloadReceiver> downloadReceiverProvider,
      Provider<FirebaseTool> firebaseToolProvider) {
    return new DocsCloudPresenter_MembersInjector(contextProvider, preferenceToolProvider, operationsStateProvider, cloudDataSourceProvider, recentDataSourceProvider, fileProvider, downloadReceiverProvider, firebaseToolProvider);
  }

  @Override
  public void injectMembers(DocsCloudPresenter instance) {
    // The base document fields come first through the shared setters, so the cloud presenter
    // receives them exactly as the recent presenter does.
    DocsBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    DocsBasePresenter_MembersInjector.injectPreferenceTool(instance, preferenceToolProvider.get());
    DocsBasePresenter_MembersInjector.injectOperationsState(instance, operationsStateProvider.get());
    DocsBasePresenter_MembersInjector.injectCloudDataSource(instance, cloudDataSourceProvider.get());
    DocsBasePresenter_MembersInjector.injectRecentDataSource(instance, recentDataSourceProvider.get());
    DocsBasePresenter_MembersInjector.injectFileProvider(instance, fileProvider.get());
    // The DownloadReceiver is taken from its provider at injection time. Whether it is a shared
    // instance depends on how that provider is bound.
    injectDownloadReceiver(instance, downloadReceiverProvider.get());
    injectFirebaseTool(instance, firebaseToolProvider.get());
  }

  public static void injectDownloadReceiver(DocsCloudPresenter instance,
      DownloadReceiver downloadReceiver) {
    instance.downloadReceiver = downloadReceiver;
  }

  public static void injectFirebaseTool(DocsCloudPresenter instance, FirebaseTool firebaseTool) {
    // A direct field write with no null check.
    instance.firebaseTool = firebaseTool;
  }
}
