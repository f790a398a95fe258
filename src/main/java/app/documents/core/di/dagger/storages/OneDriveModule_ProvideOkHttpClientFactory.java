/*
 * Produces the z_2 for the OneDrive module: get() takes a String from tokenProvider and a Context
 * from contextProvider and passes them to OneDriveModule.provideOkHttpClient. Instances come only
 * from create, and each get() fetches both inputs again, because nothing is cached.
 */
package app.documents.core.di.dagger.storages;

import android.content.Context;

import ns.z_2;

import yk.b_2;
import yk.d_2;
import yk.e_2;

public final class OneDriveModule_ProvideOkHttpClientFactory implements b_2 {
  private final OneDriveModule module;

  private final e_2 tokenProvider;

  private final e_2 contextProvider;

  private OneDriveModule_ProvideOkHttpClientFactory(OneDriveModule module,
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

  public static OneDriveModule_ProvideOkHttpClientFactory create(OneDriveModule module,
      e_2 tokenProvider, e_2 contextProvider) {
    return new OneDriveModule_ProvideOkHttpClientFactory(module, tokenProvider, contextProvider);
  }

  public static z_2 provideOkHttpClient(OneDriveModule instance, String token,
      Context context) {
    return (z_2) d_2.e(instance.provideOkHttpClient(token, context));
  }
}
