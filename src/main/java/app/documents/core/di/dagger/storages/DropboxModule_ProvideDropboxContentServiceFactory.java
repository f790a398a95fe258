/*
 * Builds a DropboxContentService on request: get() takes a value from okHttpClientProvider, casts
 * it to z_2 and hands it to DropboxModule.provideDropboxContentService. The constructor is
 * private, so instances come only from create, and nothing is cached, so each get() asks the
 * provider and the module again.
 */
package app.documents.core.di.dagger.storages;

import app.documents.core.network.storages.dropbox.api.DropboxContentService;

import ns.z_2;

import yk.b_2;
import yk.d_2;
import yk.e_2;

public final class DropboxModule_ProvideDropboxContentServiceFactory implements b_2 {
  private final DropboxModule module;

  private final e_2 okHttpClientProvider;

  private DropboxModule_ProvideDropboxContentServiceFactory(DropboxModule module,
      e_2 okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DropboxContentService get() {
    return provideDropboxContentService(module, (z_2) okHttpClientProvider.get());
  }

  public static DropboxModule_ProvideDropboxContentServiceFactory create(DropboxModule module,
      e_2 okHttpClientProvider) {
    return new DropboxModule_ProvideDropboxContentServiceFactory(module, okHttpClientProvider);
  }

  /**
   * Static so a caller that already holds the module and a z_2 can get the service without
   * building a factory; the module's result passes through d_2.e before the cast.
   */
  public static DropboxContentService provideDropboxContentService(DropboxModule instance,
      z_2 okHttpClient) {
    return (DropboxContentService) d_2.e(instance.provideDropboxContentService(okHttpClient));
  }
}
