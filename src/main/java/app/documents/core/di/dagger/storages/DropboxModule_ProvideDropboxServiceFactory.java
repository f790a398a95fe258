/*
 * Builds a DropboxService on request by casting the value from okHttpClientProvider to z_2 and
 * passing it to DropboxModule.provideDropboxService. Instances come only from create, and get()
 * keeps no result, so each call reaches the provider and the module again.
 */
package app.documents.core.di.dagger.storages;

import app.documents.core.network.storages.dropbox.api.DropboxService;

import ns.z_2;

import yk.b_2;
import yk.d_2;
import yk.e_2;

public final class DropboxModule_ProvideDropboxServiceFactory implements b_2 {
  private final DropboxModule module;

  private final e_2 okHttpClientProvider;

  private DropboxModule_ProvideDropboxServiceFactory(DropboxModule module,
      e_2 okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DropboxService get() {
    return provideDropboxService(module, (z_2) okHttpClientProvider.get());
  }

  public static DropboxModule_ProvideDropboxServiceFactory create(DropboxModule module,
      e_2 okHttpClientProvider) {
    return new DropboxModule_ProvideDropboxServiceFactory(module, okHttpClientProvider);
  }

  /**
   * The module's return value passes through d_2.e before the cast to DropboxService.
   */
  public static DropboxService provideDropboxService(DropboxModule instance,
      z_2 okHttpClient) {
    return (DropboxService) d_2.e(instance.provideDropboxService(okHttpClient));
  }
}
