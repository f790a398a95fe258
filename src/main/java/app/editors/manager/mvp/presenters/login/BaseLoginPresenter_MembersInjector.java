/*
 * Injects a BaseLoginPresenter in two stages. First the four base fields go through
 * BasePresenter_MembersInjector's static setters, then this class sets accountPreferences. Because
 * the base assignments stay in the base injector, a change to how BasePresenter fields are filled
 * also reaches this presenter. Each provider is queried once per injectMembers call, in
 * declaration order.
 */
package app.editors.manager.mvp.presenters.login;

import android.content.Context;

import app.documents.core.account.AccountPreferences;
import app.documents.core.database.datasource.CloudDataSource;
import app.editors.manager.managers.tools.PreferenceTool;
import app.editors.manager.mvp.models.states.OperationsState;
import app.editors.manager.mvp.presenters.base.BasePresenter_MembersInjector;
import app.editors.manager.mvp.views.base.BaseView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseLoginPresenter_MembersInjector<View extends BaseView> implements MembersInjector<BaseLoginPresenter<View>> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceTool> preferenceToolProvider;

  private final Provider<OperationsState> operationsStateProvider;

  private final Provider<CloudDataSource> cloudDataSourceProvider;

  /**
   * The only dependency beyond the base presenter's four; its value ends up in accountPreferences.
   */
  private final Provider<AccountPreferences> accountPreferencesProvider;

  public BaseLoginPresenter_MembersInjector(Provider<Context> contextProvider,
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

  public static <View extends BaseView> MembersInjector<BaseLoginPresenter<View>> create(
      Provider<Context> contextProvider, Provider<PreferenceTool> preferenceToolProvider,
      Provider<OperationsState> operationsStateProvider,
      Provider<CloudDataSource> cloudDataSourceProvider,
      Provider<AccountPreferences> accountPreferencesProvider) {
    return new BaseLoginPresenter_MembersInjector<View>(contextProvider, preferenceToolProvider, operationsStateProvider, cloudDataSourceProvider, accountPreferencesProvider);
  }

  @Override
  public void injectMembers(BaseLoginPresenter<View> instance) {
    // The base setters take a BasePresenter, so passing a BaseLoginPresenter compiles only because
    // it is a BasePresenter subtype with the same View argument.
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectPreferenceTool(instance, preferenceToolProvider.get());
    BasePresenter_MembersInjector.injectOperationsState(instance, operationsStateProvider.get());
    BasePresenter_MembersInjector.injectCloudDataSource(instance, cloudDataSourceProvider.get());
    injectAccountPreferences(instance, accountPreferencesProvider.get());
  }

  public static <View extends BaseView> void injectAccountPreferences(
      BaseLoginPresenter<View> instance, AccountPreferences accountPreferences) {
    // A plain field assignment; a null AccountPreferences would be stored without complaint.
    instance.accountPreferences = accountPreferences;
  }
}
