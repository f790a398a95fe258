/*
 * Injects the error handler and resources provider declared on BaseViewModel, taking each one from
 * its own Dagger provider when injectMembers runs. Its public static setters are also called by
 * BaseLoginViewModel_MembersInjector, which fills the same two fields on that subclass.
 */
package app.editors.manager.viewModels.base;

import app.editors.manager.managers.tools.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

import lib.toolkit.base.managers.tools.ResourcesProvider;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public BaseViewModel_MembersInjector(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<BaseViewModel> create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new BaseViewModel_MembersInjector(errorHandlerProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // Each provider is queried once per call, error handler first; neither returned value is
    // checked for null.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectResourcesProvider(instance, resourcesProvider.get());
  }

  /**
   * Public static so that subclass injectors can reuse it, as BaseLoginViewModel_MembersInjector
   * does.
   */
  public static void injectErrorHandler(BaseViewModel instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectResourcesProvider(BaseViewModel instance,
      ResourcesProvider resourcesProvider) {
    // Same pattern: a direct write of the given value into the view model's field.
    instance.resourcesProvider = resourcesProvider;
  }
}
