/*
 * Fills the three injected fields of a BaseLoginViewModel from Dagger providers: the error handler
 * and resources provider declared on BaseViewModel, then its own NetworkSettings. The inherited
 * fields are set through BaseViewModel_MembersInjector's static helpers, so this class repeats
 * none of that assignment logic and keeps only the setter for the field the subclass adds.
 */
package app.editors.manager.viewModels.base;

import app.documents.core.storage.preference.NetworkSettings;
import app.editors.manager.managers.tools.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

import lib.toolkit.base.managers.tools.ResourcesProvider;

public final class BaseLoginViewModel_MembersInjector implements
    MembersInjector<BaseLoginViewModel> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<NetworkSettings> networkSettingsProvider;

  /**
   * The three providers are stored in the same order that create and the constructor take them.
   */
  public BaseLoginViewModel_MembersInjector(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<NetworkSettings> networkSettingsProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.resourcesProvider = resourcesProvider;
    this.networkSettingsProvider = networkSettingsProvider;
  }

  public static MembersInjector<BaseLoginViewModel> create(
      Provider<ErrorHandler> errorHandlerProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<NetworkSettings> networkSettingsProvider) {
    return new BaseLoginViewModel_MembersInjector(
        errorHandlerProvider, resourcesProvider, networkSettingsProvider);
  }

  @Override
  public void injectMembers(BaseLoginViewModel instance) {
    // The BaseViewModel fields are filled first, using that class's helpers. Any change to how
    // BaseViewModel is injected therefore reaches this subclass without edits here.
    BaseViewModel_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseViewModel_MembersInjector.injectResourcesProvider(instance, resourcesProvider.get());
    // The subclass's own field is set last; each provider is queried once per call.
    injectNetworkSettings(instance, networkSettingsProvider.get());
  }

  public static void injectNetworkSettings(BaseLoginViewModel instance,
      NetworkSettings networkSettings) {
    // Stores the value unchanged; the field cannot be private because this class writes it
    // directly.
    instance.networkSettings = networkSettings;
  }
}
