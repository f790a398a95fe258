/*
 * Builds a GoogleDriveService by casting the value from okHttpClientProvider to z_2 and handing it
 * to GoogleDriveModule.provideGoogleDriveService. Instances come only from create, and get()
 * stores no result, so every call reaches the provider and the module anew.
 */
package app.documents.core.di.dagger.storages;

import app.documents.core.network.storages.googledrive.api.GoogleDriveService;

import ns.z_2;

import yk.b_2;
import yk.d_2;
import yk.e_2;

public final class GoogleDriveModule_ProvideGoogleDriveServiceFactory implements b_2 {
  private final GoogleDriveModule module;

  private final e_2 okHttpClientProvider;

  private GoogleDriveModule_ProvideGoogleDriveServiceFactory(GoogleDriveModule module,
      e_2 okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public GoogleDriveService get() {
    return provideGoogleDriveService(module, (z_2) okHttpClientProvider.get());
  }

  public static GoogleDriveModule_ProvideGoogleDriveServiceFactory create(GoogleDriveModule module,
      e_2 okHttpClientProvider) {
    return new GoogleDriveModule_ProvideGoogleDriveServiceFactory(module, okHttpClientProvider);
  }

  /**
   * Static so a caller holding the module and a z_2 can get the service directly; the module's
   * result passes through d_2.e before the cast.
   */
  public static GoogleDriveService provideGoogleDriveService(GoogleDriveModule instance,
      z_2 okHttpClient) {
    return (GoogleDriveService) d_2.e(instance.provideGoogleDriveService(okHttpClient));
  }
}
