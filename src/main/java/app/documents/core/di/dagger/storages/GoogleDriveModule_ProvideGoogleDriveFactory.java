/*
 * Builds a GoogleDriveProvider on request: get() pulls a GoogleDriveService from
 * googleDriveServiceProvider and passes it to GoogleDriveModule.provideGoogleDrive. The
 * constructor is private, so instances come only from create. Nothing is kept between calls, so
 * each get() asks both the service provider and the module again.
 */
package app.documents.core.di.dagger.storages;

import app.documents.core.network.storages.googledrive.api.GoogleDriveProvider;
import app.documents.core.network.storages.googledrive.api.GoogleDriveService;

import yk.b_2;
import yk.d_2;
import yk.e_2;

public final class GoogleDriveModule_ProvideGoogleDriveFactory implements b_2 {
  private final GoogleDriveModule module;

  private final e_2 googleDriveServiceProvider;

  private GoogleDriveModule_ProvideGoogleDriveFactory(GoogleDriveModule module,
      e_2 googleDriveServiceProvider) {
    this.module = module;
    this.googleDriveServiceProvider = googleDriveServiceProvider;
  }

  @Override
  public GoogleDriveProvider get() {
    return provideGoogleDrive(module, (GoogleDriveService) googleDriveServiceProvider.get());
  }

  public static GoogleDriveModule_ProvideGoogleDriveFactory create(GoogleDriveModule module,
      e_2 googleDriveServiceProvider) {
    return new GoogleDriveModule_ProvideGoogleDriveFactory(module, googleDriveServiceProvider);
  }

  /**
   * The module's return value passes through d_2.e before the cast to GoogleDriveProvider.
   */
  public static GoogleDriveProvider provideGoogleDrive(GoogleDriveModule instance,
      GoogleDriveService googleDriveService) {
    return (GoogleDriveProvider) d_2.e(instance.provideGoogleDrive(googleDriveService));
  }
}
