/*
 * Builds the OkHttpClient used for login from a Context and a CloudAccount, both taken from their
 * providers on each get call, by delegating to CoreModule.INSTANCE. The returned client is checked
 * for null, but the CloudAccount argument is passed on as received, with no check.
 */
package app.documents.core.di.dagger;

import android.content.Context;

import app.documents.core.model.cloud.CloudAccount;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CoreModule_ProvideLoginOkHttpClientFactory implements Factory {
  private final Provider contextProvider;

  private final Provider cloudAccountProvider;

  private CoreModule_ProvideLoginOkHttpClientFactory(Provider contextProvider,
      Provider cloudAccountProvider) {
    this.contextProvider = contextProvider;
    this.cloudAccountProvider = cloudAccountProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideLoginOkHttpClient((Context) contextProvider.get(), (CloudAccount) cloudAccountProvider.get());
  }

  public static CoreModule_ProvideLoginOkHttpClientFactory create(Provider contextProvider,
      Provider cloudAccountProvider) {
    // This only stores the providers; nothing is resolved until get runs.
    return new CoreModule_ProvideLoginOkHttpClientFactory(contextProvider, cloudAccountProvider);
  }

  public static OkHttpClient provideLoginOkHttpClient(Context context, CloudAccount cloudAccount) {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideLoginOkHttpClient(context, cloudAccount));
  }
}
