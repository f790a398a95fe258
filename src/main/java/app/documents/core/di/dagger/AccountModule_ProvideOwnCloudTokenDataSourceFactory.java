/*
 * Wires an OwnCloudTokenDataSource from a kotlinx Json instance and an OkHttpClient, both fetched
 * from their providers each time get runs. The static method forwards them to
 * AccountModule.INSTANCE and throws a NullPointerException if the module hands back null.
 */
package app.documents.core.di.dagger;

import app.documents.core.network.login.owncloud.OwnCloudTokenDataSource;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountModule_ProvideOwnCloudTokenDataSourceFactory implements Factory {
  private final Provider jsonProvider;

  private final Provider okHttpClientProvider;

  private AccountModule_ProvideOwnCloudTokenDataSourceFactory(Provider jsonProvider,
      Provider okHttpClientProvider) {
    this.jsonProvider = jsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OwnCloudTokenDataSource get() {
    // Json is resolved before the client. A provider that returns the wrong type surfaces as a
    // ClassCastException from these casts, before the module is called.
    return provideOwnCloudTokenDataSource((Json) jsonProvider.get(), (OkHttpClient) okHttpClientProvider.get());
  }

  public static AccountModule_ProvideOwnCloudTokenDataSourceFactory create(Provider jsonProvider,
      Provider okHttpClientProvider) {
    return new AccountModule_ProvideOwnCloudTokenDataSourceFactory(jsonProvider, okHttpClientProvider);
  }

  public static OwnCloudTokenDataSource provideOwnCloudTokenDataSource(Json json,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideOwnCloudTokenDataSource(json, okHttpClient));
  }
}
