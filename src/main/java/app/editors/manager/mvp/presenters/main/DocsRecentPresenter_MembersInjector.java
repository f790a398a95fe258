/*
 * Injects a DocsRecentPresenter. Six fields are set through DocsBasePresenter_MembersInjector,
 * with RecentFileProvider in the generic file provider slot, and this class then sets
 * accountPreferences. Its first six providers mirror the cloud injector's, but it adds
 * AccountPreferences in place of the DownloadReceiver and FirebaseTool pair.
 */
package app.editors.manager.mvp.presenters.main;

import android.content.Context;

import app.documents.core.account.AccountPreferences;
import app.documents.core.database.datasource.CloudDataSource;
import app.documents.core.database.datasource.RecentDataSource;
import app.documents.core.providers.RecentFileProvider;
import app.editors.manager.managers.tools.PreferenceTool;
import app.editors.manager.mvp.models.states.OperationsState;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DocsRecentPresenter_MembersInjector implements MembersInjector<DocsRecentPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceTool> preferenceToolProvider;

  private final Provider<OperationsState> operationsStateProvider;

  private final Provider<CloudDataSource> cloudDataSourceProvider;

  private final Provider<RecentDataSource> recentDataSourceProvider;

  /**
   * RecentFileProvider fills DocsBasePresenter's FP slot, so this presenter's fileProvider field
   * holds a RecentFileProvider.
   */
  private final Provider<RecentFileProvider> fileProvider;

  private final Provider<AccountPreferences> accountPreferencesProvider;

  public DocsRecentPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<PreferenceTool> preferenceToolProvider,
      Provider<OperationsState> operationsStateProvider,
      Provider<CloudDataSource> cloudDataSourceProvider,
      Provider<RecentDataSource> recentDataSourceProvider,
      Provider<RecentFileProvider> fileProvider,
      Provider<AccountPreferences> accountPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferenceToolProvider = preferenceToolProvider;
    this.operationsStateProvider = operationsStateProvider;
    this.cloudDataSourceProvider = cloudDataSourceProvider;
    this.recentDataSourceProvider = recentDataSourceProvider;
    this.fileProvider = fileProvider;
    this.accountPreferencesProvider = accountPreferencesProvider;
  }

  public static MembersInjector<DocsRecentPresenter> create(Provider<Context> contextProvider,
      Provider<PreferenceTool> preferenceToolProvider,
      Provider<OperationsState> operationsStateProvider,
      Provider<CloudDataSource> cloudDataSourceProvider,
      Provider<RecentDataSource> recentDataSourceProvider,
      Provider<RecentFileProvider> fileProvider,
      Provider<AccountPreferences> accountPreferencesProvider) {
    return new DocsRecentPresenter_MembersInjector(contextProvider, preferenceToolProvider, operationsStateProvider, cloudDataSourceProvider, recentDataSourceProvider, fileProvider, accountPreferencesProvider);
  }

  @Override
  public void injectMembers(DocsRecentPresenter instance) {
    // The six document-presenter fields come first; only then is accountPreferences pulled from
    // its provider.
    DocsBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    DocsBasePresenter_MembersInjector.injectPreferenceTool(instance, preferenceToolProvider.get());
    DocsBasePresenter_MembersInjector.injectOperationsState(instance, operationsStateProvider.get());
    DocsBasePresenter_MembersInjector.injectCloudDataSource(instance, cloudDataSourceProvider.get());
    DocsBasePresenter_MembersInjector.injectRecentDataSource(instance, recentDataSourceProvider.get());
    DocsBasePresenter_MembersInjector.injectFileProvider(instance, fileProvider.get());
    injectAccountPreferences(instance, accountPreferencesProvider.get());
  }

  public static void injectAccountPreferences(DocsRecentPresenter instance,
      AccountPreferences accountPreferences) {
    // Typed to DocsRecentPresenter, because that class declares its own accountPreferences field.
    // It cannot be shared the way the base setters are.
    instance.accountPreferences = accountPreferences;
  }
}
