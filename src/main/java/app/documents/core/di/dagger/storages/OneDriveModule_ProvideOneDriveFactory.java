/*
 * Builds a OneDriveProvider on request: get() pulls a OneDriveService from oneDriveServiceProvider
 * and passes it to OneDriveModule.provideOneDrive. The constructor is private, so instances come
 * only from create, and no result is kept between calls.
 */
package app.documents.core.di.dagger.storages;

import app.documents.core.network.storages.onedrive.api.OneDriveProvider;
import app.documents.core.network.storages.onedrive.api.OneDriveService;

import yk.b_2;
import yk.d_2;
import yk.e_2;

public final class OneDriveModule_ProvideOneDriveFactory implements b_2 {
  private final OneDriveModule module;

  private final e_2 oneDriveServiceProvider;

  private OneDriveModule_ProvideOneDriveFactory(OneDriveModule module,
      e_2 oneDriveServiceProvider) {
    this.module = module;
    this.oneDriveServiceProvider = oneDriveServiceProvider;
  }

  @Override
  public OneDriveProvider get() {
    return provideOneDrive(module, (OneDriveService) oneDriveServiceProvider.get());
  }

  public static OneDriveModule_ProvideOneDriveFactory create(OneDriveModule module,
      e_2 oneDriveServiceProvider) {
    return new OneDriveModule_ProvideOneDriveFactory(module, oneDriveServiceProvider);
  }

  /**
   * Static so a caller holding the module and a service can skip the factory; the module's result
   * passes through d_2.e before the cast to OneDriveProvider.
   */
  public static OneDriveProvider provideOneDrive(OneDriveModule instance,
      OneDriveService oneDriveService) {
    return (OneDriveProvider) d_2.e(instance.provideOneDrive(oneDriveService));
  }
}
