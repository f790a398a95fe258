/*
 * Gives a RemoteUrlViewModel its ResourcesProvider. Each injectMembers call takes one instance
 * from the held Dagger provider and assigns it to the view model's field.
 */
package app.editors.manager.viewModels.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import lib.toolkit.base.managers.tools.ResourcesProvider;

public final class RemoteUrlViewModel_MembersInjector implements
    MembersInjector<RemoteUrlViewModel> {
  private final Provider<ResourcesProvider> resourcesProvider;

  public RemoteUrlViewModel_MembersInjector(Provider<ResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<RemoteUrlViewModel> create(
      Provider<ResourcesProvider> resourcesProvider) {
    return new RemoteUrlViewModel_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(RemoteUrlViewModel instance) {
    // Only this one field is set. Unlike BaseLoginViewModel's injector, this class calls nothing
    // from BaseViewModel_MembersInjector.
    injectResourcesProvider(instance, resourcesProvider.get());
  }

  public static void injectResourcesProvider(RemoteUrlViewModel instance,
      ResourcesProvider resourcesProvider) {
    // Direct assignment, so the field must stay visible to this class.
    instance.resourcesProvider = resourcesProvider;
  }
}
