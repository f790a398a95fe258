/*
 * Injects a MainActivityPresenter in two stages. context, preferenceTool, operationsState and
 * cloudDataSource are set through BasePresenter_MembersInjector's setters, and then
 * accountPreferences is assigned here. The provider set matches
 * BaseLoginPresenter_MembersInjector's, but this class is not generic and is tied to
 * MainActivityPresenter alone.
 */
package app.editors.manager.mvp.presenters.main;

import android.content.Context;

import app.documents.core.account.AccountPreferences;
import app.documents.core.database.datasource.CloudDataSource;
import app.editors.manager.managers.tools.PreferenceTool;
import app.editors.manager.mvp.models.states.OperationsState;
import app.editors.manager.mvp.presenters.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivityPresenter_MembersInjector implements MembersInjector<MainActivityPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceTool> preferenceToolProvider;

  private final Provider<OperationsState> operationsStateProvider;

  private final Provider<CloudDataSource> cloudDataSourceProvider;

  /**
   * The only dependency this presenter adds to the base four.
   */
  private final Provider<AccountPreferences> accountPreferencesProvider;

  public MainActivityPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<PreferenceTool> preferenceToolProvider,
      Provider<OperationsState> operationsStateProvider,
      Provider<CloudDataSource> cloudDataSourceProvider,
      Provider<AccountPreferences> accountPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferenceToolProvider = preferenceToolProvider;
    this.operationsStateProvider = operationsStateProvider;
    this.cloudDataSourceProvider = cloudDataSourceProvider;
    this.accountPreferencesProvider = accountPreferencesProvider;
  }

  public static MembersInjector<MainActivityPresenter> create(Provider<Context> contextProvider,
      Provider<PreferenceTool> preferenceToolProvider,
      Provider<OperationsState> operationsStateProvider,
      Provider<CloudDataSource> cloudDataSourceProvider,
      Provider<AccountPreferences> accountPreferencesProvider) {
    return new MainActivityPresenter_MembersInjector(contextProvider, preferenceToolProvider, operationsStateProvider, cloudDataSourceProvider, accountPreferencesProvider);
  }

  @Override
  public void injectMembers(MainActivityPresenter instance) {
    // Delegating to the base setters means MainActivityPresenter receives its base fields exactly
    // as any other BasePresenter does.
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectPreferenceTool(instance, preferenceToolProvider.get());
    BasePresenter_MembersInjector.injectOperationsState(instance, operationsStateProvider.get());
    BasePresenter_MembersInjector.injectCloudDataSource(instance, cloudDataSourceProvider.get());
    injectAccountPreferences(instance, accountPreferencesProvider.get());
  }

  public static void injectAccountPreferences(MainActivityPresenter instance,
      AccountPreferences accountPreferences) {
    // A direct field write, called from injectMembers after the base fields; it can also be called
    // on its own with any AccountPreferences value.
    instance.accountPreferences = accountPreferences;
  }
}
