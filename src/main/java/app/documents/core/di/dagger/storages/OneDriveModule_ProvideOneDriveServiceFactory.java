/*
 * Builds a OneDriveService by casting the value from okHttpClientProvider to z_2 and passing it to
 * OneDriveModule.provideOneDriveService. Instances come only from create, and each get() reaches
 * the provider and the module again.
 */
package app.documents.core.di.dagger.storages;

import app.documents.core.network.storages.onedrive.api.OneDriveService;

import ns.z_2;

import yk.b_2;
import yk.d_2;
import yk.e_2;

public final class OneDriveModule_ProvideOneDriveServiceFactory implements b_2 {
  private final OneDriveModule module;

  private final e_2 okHttpClientProvider;

  private OneDriveModule_ProvideOneDriveServiceFactory(OneDriveModule module,
      e_2 okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OneDriveService get() {
    return provideOneDriveService(module, (z_2) okHttpClientProvider.get());
  }

  public static OneDriveModule_ProvideOneDriveServiceFactory create(OneDriveModule module,
      e_2 okHttpClientProvider) {
    return new OneDriveModule_ProvideOneDriveServiceFactory(module, okHttpClientProvider);
  }

  /**
   * The module's return value passes through d_2.e before the cast to OneDriveService.
   */
  public static OneDriveService provideOneDriveService(OneDriveModule instance,
      z_2 okHttpClient) {
    return (OneDriveService) d_2.e(instance.provideOneDriveService(okHttpClient));
  }
}
