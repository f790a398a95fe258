/*
 * Fills the four dependency fields of an already constructed BasePresenter. injectMembers asks
 * each held provider for a value and hands it to a static setter that assigns the field directly.
 * The login and main-activity injectors call the same static setters, so these base fields are
 * filled one way everywhere. Fields are written in the order context, preferenceTool,
 * operationsState, cloudDataSource, and nothing is read back from the presenter.
 */
package app.editors.manager.mvp.presenters.base;

import android.content.Context;

import app.documents.core.database.datasource.CloudDataSource;
import app.editors.manager.managers.tools.PreferenceTool;
import app.editors.manager.mvp.models.states.OperationsState;
import app.editors.manager.mvp.views.base.BaseView;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Generic over the view type, so one injector class serves a BasePresenter of any BaseView. The
 * type parameter only affects compile-time checks.
 */
public final class BasePresenter_MembersInjector<View extends BaseView> implements MembersInjector<BasePresenter<View>> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceTool> preferenceToolProvider;

  private final Provider<OperationsState> operationsStateProvider;

  private final Provider<CloudDataSource> cloudDataSourceProvider;

  public BasePresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<PreferenceTool> preferenceToolProvider,
      Provider<OperationsState> operationsStateProvider,
      Provider<CloudDataSource> cloudDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.preferenceToolProvider = preferenceToolProvider;
    this.operationsStateProvider = operationsStateProvider;
    this.cloudDataSourceProvider = cloudDataSourceProvider;
  }

  /**
   * The View type argument is inferred at the call site, so the same four providers can back
   * presenters for different views.
   */
  public static <View extends BaseView> MembersInjector<BasePresenter<View>> create(
      Provider<Context> contextProvider, Provider<PreferenceTool> preferenceToolProvider,
      Provider<OperationsState> operationsStateProvider,
      Provider<CloudDataSource> cloudDataSourceProvider) {
    return new BasePresenter_MembersInjector<View>(contextProvider, preferenceToolProvider,
        operationsStateProvider, cloudDataSourceProvider);
  }

  @Override
  public void injectMembers(BasePresenter<View> instance) {
    // Each get() runs at injection time and nothing is cached here. A presenter injected later
    // receives whatever the providers return at that moment.
    injectContext(instance, contextProvider.get());
    injectPreferenceTool(instance, preferenceToolProvider.get());
    injectOperationsState(instance, operationsStateProvider.get());
    injectCloudDataSource(instance, cloudDataSourceProvider.get());
  }

  public static <View extends BaseView> void injectContext(BasePresenter<View> instance,
      Context context) {
    // The field is written directly, so it must be visible from this package. No null check is
    // made, and a null context would be stored as is.
    instance.context = context;
  }

  public static <View extends BaseView> void injectPreferenceTool(BasePresenter<View> instance,
      PreferenceTool preferenceTool) {
    instance.preferenceTool = preferenceTool;
  }

  public static <View extends BaseView> void injectOperationsState(BasePresenter<View> instance,
      OperationsState operationsState) {
    instance.operationsState = operationsState;
  }

  public static <View extends BaseView> void injectCloudDataSource(BasePresenter<View> instance,
      CloudDataSource cloudDataSource) {
    instance.cloudDataSource = cloudDataSource;
  }
}
