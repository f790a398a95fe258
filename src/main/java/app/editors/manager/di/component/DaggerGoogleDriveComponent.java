/*
 * Builds the Google Drive dependency graph on top of an AppComponent, which the builder must
 * receive before build(). The providers form a chain: the AppComponent's context and online
 * account feed a token, the token and context feed an OkHttp client, the client feeds a single
 * Google Drive service, and that service feeds the GoogleDriveProvider. Apart from the context and
 * account lookups, each step is wrapped in DoubleCheck, so each object is made once per component
 * instance. getGoogleDriveProvider() is the only entry point and triggers construction on its
 * first call.
 */
package app.editors.manager.di.component;

import android.content.Context;

import app.documents.core.di.dagger.storages.GoogleDriveModule;
import app.documents.core.di.dagger.storages.GoogleDriveModule_ProvideGoogleDriveFactory;
import app.documents.core.di.dagger.storages.GoogleDriveModule_ProvideGoogleDriveServiceFactory;
import app.documents.core.di.dagger.storages.GoogleDriveModule_ProvideOkHttpClientFactory;
import app.documents.core.di.dagger.storages.GoogleDriveModule_ProvideTokenFactory;
import app.documents.core.model.cloud.CloudAccount;
import app.documents.core.network.storages.googledrive.api.GoogleDriveProvider;
import app.documents.core.network.storages.googledrive.api.GoogleDriveService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerGoogleDriveComponent {
  private DaggerGoogleDriveComponent() {
  }

  public static GoogleDriveComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements GoogleDriveComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Fails fast with NullPointerException on null. Calling it again overwrites the stored
      // component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public GoogleDriveComponent build() {
      // Throws IllegalStateException when no AppComponent was supplied. A new GoogleDriveModule is
      // created on every build().
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new GoogleDriveComponentImpl(new GoogleDriveModule(), appComponent);
    }
  }

  private static final class GoogleDriveComponentImpl implements GoogleDriveComponent {
    private final GoogleDriveComponentImpl googleDriveComponentImpl = this;

    /**
     * Delegates to the AppComponent on every get(), with no caching.
     */
    Provider<Context> getContextProvider;

    Provider<CloudAccount> getAccountOnlineProvider;

    Provider<String> provideTokenProvider;

    Provider<OkHttpClient> provideOkHttpClientProvider;

    Provider<GoogleDriveService> provideGoogleDriveServiceProvider;

    Provider<GoogleDriveProvider> provideGoogleDriveProvider;

    GoogleDriveComponentImpl(GoogleDriveModule googleDriveModuleParam,
        AppComponent appComponentParam) {

      initialize(googleDriveModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final GoogleDriveModule googleDriveModuleParam,
        final AppComponent appComponentParam) {
      this.getContextProvider = new GetContextProvider(appComponentParam);
      this.getAccountOnlineProvider = new GetAccountOnlineProvider(appComponentParam);
      // Each provider field must be assigned before it is handed to a later factory. This is why
      // the token precedes the client and the client precedes the service. The first token
      // obtained is kept for the life of this component.
      this.provideTokenProvider = DoubleCheck.provider(GoogleDriveModule_ProvideTokenFactory.create(googleDriveModuleParam, getContextProvider, getAccountOnlineProvider));
      this.provideOkHttpClientProvider = DoubleCheck.provider(GoogleDriveModule_ProvideOkHttpClientFactory.create(googleDriveModuleParam, provideTokenProvider, getContextProvider));
      this.provideGoogleDriveServiceProvider = DoubleCheck.provider(GoogleDriveModule_ProvideGoogleDriveServiceFactory.create(googleDriveModuleParam, provideOkHttpClientProvider));
      // Unlike the Dropbox graph, this provider depends on a single service provider.
      this.provideGoogleDriveProvider = DoubleCheck.provider(GoogleDriveModule_ProvideGoogleDriveFactory.create(googleDriveModuleParam, provideGoogleDriveServiceProvider));
    }

    @Override
    public GoogleDriveProvider getGoogleDriveProvider() {
      // Constructs the chain lazily on first use. Repeated calls yield the same cached
      // GoogleDriveProvider.
      return provideGoogleDriveProvider.get();
    }

    private static final class GetContextProvider implements Provider<Context> {
      private final AppComponent appComponent;

      GetContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        // Turns a null Context from the AppComponent into a NullPointerException instead of
        // passing it downstream.
        return Preconditions.checkNotNullFromComponent(appComponent.getContext());
      }
    }

    private static final class GetAccountOnlineProvider implements Provider<CloudAccount> {
      private final AppComponent appComponent;

      GetAccountOnlineProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CloudAccount get() {
        // No null check: whatever account the AppComponent returns, including null, reaches the
        // token factory.
        return appComponent.getAccountOnline();
      }
    }
  }
}
