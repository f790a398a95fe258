/*
 * Builds the Dropbox dependency graph from an AppComponent. The builder requires that
 * AppComponent, and build() pairs it with a new DropboxModule. The graph links the context and
 * online account to a token, then to an OkHttp client, then to the regular and content Dropbox
 * services, and finally to the DropboxProvider. The context and account are fetched from the
 * AppComponent on each request. Every later link is wrapped in Dagger's DoubleCheck, so it is
 * created once per component and then reused. Nothing is built until getDropboxProvider() is first
 * called.
 */
package app.editors.manager.di.component;

import android.content.Context;

import app.documents.core.di.dagger.storages.DropboxModule;
import app.documents.core.di.dagger.storages.DropboxModule_ProvideDropboxContentServiceFactory;
import app.documents.core.di.dagger.storages.DropboxModule_ProvideDropboxFactory;
import app.documents.core.di.dagger.storages.DropboxModule_ProvideDropboxServiceFactory;
import app.documents.core.di.dagger.storages.DropboxModule_ProvideOkHttpClientFactory;
import app.documents.core.di.dagger.storages.DropboxModule_ProvideTokenFactory;
import app.documents.core.model.cloud.CloudAccount;
import app.documents.core.network.storages.dropbox.api.DropboxContentService;
import app.documents.core.network.storages.dropbox.api.DropboxProvider;
import app.documents.core.network.storages.dropbox.api.DropboxService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDropboxComponent {
  private DaggerDropboxComponent() {
  }

  public static DropboxComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements DropboxComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException here, at the call site, not later in build().
      // A second call replaces the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DropboxComponent build() {
      // Throws IllegalStateException if appComponent() was never called. Each build() makes a new
      // module and impl, so each component holds its own set of cached instances.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DropboxComponentImpl(new DropboxModule(), appComponent);
    }
  }

  private static final class DropboxComponentImpl implements DropboxComponent {
    private final DropboxComponentImpl dropboxComponentImpl = this;

    /**
     * Not cached: each get() asks the AppComponent again.
     */
    Provider<Context> getContextProvider;

    Provider<CloudAccount> getAccountOnlineProvider;

    Provider<String> provideTokenProvider;

    Provider<OkHttpClient> provideOkHttpClientProvider;

    Provider<DropboxService> provideDropboxServiceProvider;

    Provider<DropboxContentService> provideDropboxContentServiceProvider;

    Provider<DropboxProvider> provideDropboxProvider;

    DropboxComponentImpl(DropboxModule dropboxModuleParam, AppComponent appComponentParam) {

      initialize(dropboxModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DropboxModule dropboxModuleParam,
        final AppComponent appComponentParam) {
      this.getContextProvider = new GetContextProvider(appComponentParam);
      this.getAccountOnlineProvider = new GetAccountOnlineProvider(appComponentParam);
      // Assignment order matters, because each factory receives provider fields that must already
      // be set. The token comes before the client that uses it, and the client comes before both
      // services. The token is computed once per component and then reused.
      this.provideTokenProvider = DoubleCheck.provider(DropboxModule_ProvideTokenFactory.create(dropboxModuleParam, getContextProvider, getAccountOnlineProvider));
      this.provideOkHttpClientProvider = DoubleCheck.provider(DropboxModule_ProvideOkHttpClientFactory.create(dropboxModuleParam, provideTokenProvider, getContextProvider));
      this.provideDropboxServiceProvider = DoubleCheck.provider(DropboxModule_ProvideDropboxServiceFactory.create(dropboxModuleParam, provideOkHttpClientProvider));
      // Both services receive the same cached OkHttpClient instance.
      this.provideDropboxContentServiceProvider = DoubleCheck.provider(DropboxModule_ProvideDropboxContentServiceFactory.create(dropboxModuleParam, provideOkHttpClientProvider));
      // Needs both service providers, so it must come after them.
      this.provideDropboxProvider = DoubleCheck.provider(DropboxModule_ProvideDropboxFactory.create(dropboxModuleParam, provideDropboxServiceProvider, provideDropboxContentServiceProvider));
    }

    @Override
    public DropboxProvider getDropboxProvider() {
      // The first call runs the whole chain, from context and account through token, client and
      // services. Later calls return the same DropboxProvider.
      return provideDropboxProvider.get();
    }

    private static final class GetContextProvider implements Provider<Context> {
      private final AppComponent appComponent;

      GetContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        // A null Context from the AppComponent throws NullPointerException here, before it can
        // reach the token or client factories.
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
        // The returned account is passed on without a null check, unlike the context above.
        return appComponent.getAccountOnline();
      }
    }
  }
}
