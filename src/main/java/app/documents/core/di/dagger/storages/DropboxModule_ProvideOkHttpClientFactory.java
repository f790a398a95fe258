/*
 * Produces the z_2 used by the Dropbox module: get() takes a String from tokenProvider and a
 * Context from contextProvider and passes both to DropboxModule.provideOkHttpClient. Nothing is
 * cached here, so every get() requests a fresh token and context.
 */
package app.documents.core.di.dagger.storages;

import android.content.Context;

import ns.z_2;

import yk.b_2;
import yk.d_2;
import yk.e_2;

public final class DropboxModule_ProvideOkHttpClientFactory implements b_2 {
  private final DropboxModule module;

  private final e_2 tokenProvider;

  private final e_2 contextProvider;

  private DropboxModule_ProvideOkHttpClientFactory(DropboxModule module,
      e_2 tokenProvider, e_2 contextProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public z_2 get() {
    // The token is requested before the context, since arguments are evaluated left to right.
    return provideOkHttpClient(module, (String) tokenProvider.get(), (Context) contextProvider.get());
  }

  public static DropboxModule_ProvideOkHttpClientFactory create(DropboxModule module,
      e_2 tokenProvider, e_2 contextProvider) {
    return new DropboxModule_ProvideOkHttpClientFactory(module, tokenProvider, contextProvider);
  }

  public static z_2 provideOkHttpClient(DropboxModule instance, String token,
      Context context) {
    return (z_2) d_2.e(instance.provideOkHttpClient(token, context));
  }
}
