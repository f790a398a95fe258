/*
 * Builds a DropboxProvider from two parts: get() pulls a DropboxService and a
 * DropboxContentService from its two providers and passes both to DropboxModule.provideDropbox.
 * Instances come only from create, because the constructor is private. No result is stored, so
 * every get() asks both providers and the module again.
 */
package app.documents.core.di.dagger.storages;

import app.documents.core.network.storages.dropbox.api.DropboxContentService;
import app.documents.core.network.storages.dropbox.api.DropboxProvider;
import app.documents.core.network.storages.dropbox.api.DropboxService;

import yk.b_2;
import yk.d_2;
import yk.e_2;

public final class DropboxModule_ProvideDropboxFactory implements b_2 {
  private final DropboxModule module;

  private final e_2 dropboxServiceProvider;

  private final e_2 dropboxContentServiceProvider;

  private DropboxModule_ProvideDropboxFactory(DropboxModule module,
      e_2 dropboxServiceProvider,
      e_2 dropboxContentServiceProvider) {
    this.module = module;
    this.dropboxServiceProvider = dropboxServiceProvider;
    this.dropboxContentServiceProvider = dropboxContentServiceProvider;
  }

  @Override
  public DropboxProvider get() {
    // Java evaluates arguments left to right, so dropboxServiceProvider is asked before
    // dropboxContentServiceProvider; if either provider returns an object of another type, the
    // cast throws ClassCastException and get() fails.
    return provideDropbox(module, (DropboxService) dropboxServiceProvider.get(),
        (DropboxContentService) dropboxContentServiceProvider.get());
  }

  public static DropboxModule_ProvideDropboxFactory create(DropboxModule module,
      e_2 dropboxServiceProvider,
      e_2 dropboxContentServiceProvider) {
    return new DropboxModule_ProvideDropboxFactory(module, dropboxServiceProvider, dropboxContentServiceProvider);
  }

  public static DropboxProvider provideDropbox(DropboxModule instance,
      DropboxService dropboxService, DropboxContentService dropboxContentService) {
    return (DropboxProvider) d_2.e(instance.provideDropbox(dropboxService, dropboxContentService));
  }
}
