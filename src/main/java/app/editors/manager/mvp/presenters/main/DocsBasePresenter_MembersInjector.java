/*
 * Fills the six dependency fields of a DocsBasePresenter, generic over the view type V and the
 * file provider type FP. The file provider is typed by FP, so a subclass that fixes FP gets a
 * matching provider in its fileProvider field without casts. This class has its own setters for
 * context, preferenceTool, operationsState and cloudDataSource rather than reusing
 * BasePresenter_MembersInjector's. The cloud and recent presenter injectors call these setters.
 */
package app.editors.manager.mvp.presenters.main;

import android.content.Context;

import app.documents.core.database.datasource.CloudDataSource;
import app.documents.core.database.datasource.RecentDataSource;
import app.documents.core.providers.BaseFileProvider;
import app.editors.manager.managers.tools.PreferenceTool;
import app.editors.manager.mvp.models.states.OperationsState;
import app.editors.manager.mvp.views.main.DocsBaseView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DocsBasePresenter_MembersInjector<V extends DocsBaseView, FP extends BaseFileProvider> implements MembersInjector<DocsBasePresenter<V, FP>> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceTool> preferenceToolProvider;

  private final Provider<OperationsState> operationsStateProvider;

  private final Provider<CloudDataSource> cloudDataSourceProvider;

  private final Provider<RecentDataSource> recentDataSourceProvider;

  /**
   * Typed by FP rather than BaseFileProvider, so the value passed to injectFileProvider matches
   * the presenter's own fileProvider field type.
   */
  private final Provider<FP> fileProvider;

  public DocsBasePresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<PreferenceTool> preferenceToolProvider,
      Provider<OperationsState> operationsStateProvider,
      Provider<CloudDataSource> cloudDataSourceProvider,
      Provider<RecentDataSource> recentDataSourceProvider, Provider<FP> fileProvider) {
    this.contextProvider = contextProvider;
    this.preferenceToolProvider = preferenceToolProvider;
    this.operationsStateProvider = operationsStateProvider;
    this.cloudDataSourceProvider = cloudDataSourceProvider;
    this.recentDataSourceProvider = recentDataSourceProvider;
    this.fileProvider = fileProvider;
  }

  /**
   * Both type arguments are inferred from the call site; callers choose FP through the provider
   * they pass.
   */
  public static <V extends DocsBaseView, FP extends BaseFileProvider> MembersInjector<DocsBasePresenter<V, FP>> create(
      Provider<Context> contextProvider, Provider<PreferenceTool> preferenceToolProvider,
      Provider<OperationsState> operationsStateProvider,
      Provider<CloudDataSource> cloudDataSourceProvider,
      Provider<RecentDataSource> recentDataSourceProvider, Provider<FP> fileProvider) {
    return new DocsBasePresenter_MembersInjector<V, FP>(contextProvider, preferenceToolProvider, operationsStateProvider, cloudDataSourceProvider, recentDataSourceProvider, fileProvider);
  }

  @Override
  public void injectMembers(DocsBasePresenter<V, FP> instance) {
    // The four shared fields are set first, then recentDataSource, then fileProvider. Each
    // provider's get() is called exactly once per injectMembers call.
    injectContext(instance, contextProvider.get());
    injectPreferenceTool(instance, preferenceToolProvider.get());
    injectOperationsState(instance, operationsStateProvider.get());
    injectCloudDataSource(instance, cloudDataSourceProvider.get());
    injectRecentDataSource(instance, recentDataSourceProvider.get());
    injectFileProvider(instance, fileProvider.get());
  }

  public static <V extends DocsBaseView, FP extends BaseFileProvider> void injectContext(
      DocsBasePresenter<V, FP> instance, Context context) {
    instance.context = context;
  }

  public static <V extends DocsBaseView, FP extends BaseFileProvider> void injectPreferenceTool(
      DocsBasePresenter<V, FP> instance, PreferenceTool preferenceTool) {
    instance.preferenceTool = preferenceTool;
  }

  public static <V extends DocsBaseView, FP extends BaseFileProvider> void injectOperationsState(
      DocsBasePresenter<V, FP> instance, OperationsState operationsState) {
    instance.operationsState = operationsState;
  }

  public static <V extends DocsBaseView, FP extends BaseFileProvider> void injectCloudDataSource(
      DocsBasePresenter<V, FP> instance, CloudDataSource cloudDataSource) {
    instance.cloudDataSource = cloudDataSource;
  }

  public static <V extends DocsBaseView, FP extends BaseFileProvider> void injectRecentDataSource(
      DocsBasePresenter<V, FP> instance, RecentDataSource recentDataSource) {
    instance.recentDataSource = recentDataSource;
  }

  /**
   * Accepts FP rather than BaseFileProvider. This lets DocsCloudPresenter_MembersInjector pass a
   * CloudFileProvider and DocsRecentPresenter_MembersInjector pass a RecentFileProvider through
   * the same setter.
   */
  public static <V extends DocsBaseView, FP extends BaseFileProvider> void injectFileProvider(
      DocsBasePresenter<V, FP> instance, FP fileProvider) {
    instance.fileProvider = fileProvider;
  }
}
