/*
 * Builds the OneDrive dependency graph from an AppComponent and a new OneDriveModule. The context
 * and online account are read from the AppComponent on each request. They feed a token, which
 * together with the context configures an OkHttp client. That client backs one OneDrive service,
 * which in turn backs the OneDriveProvider. All links after the AppComponent lookups are
 * DoubleCheck-wrapped, so the whole chain is built once, on the first getOneDriveProvider() call,
 * and then reused by that component.
 */
package app.editors.manager.di.component;

import android.content.Context;

import app.documents.core.di.dagger.storages.OneDriveModule;
import app.documents.core.di.dagger.storages.OneDriveModule_ProvideOkHttpClientFactory;
import app.documents.core.di.dagger.storages.OneDriveModule_ProvideOneDriveFactory;
import app.documents.core.di.dagger.storages.OneDriveModule_ProvideOneDriveServiceFactory;
import app.documents.core.di.dagger.storages.OneDriveModule_ProvideTokenFactory;
import app.documents.core.model.cloud.CloudAccount;
import app.documents.core.network.storages.onedrive.api.OneDriveProvider;
import app.documents.core.network.storages.onedrive.api.OneDriveService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerOneDriveComponent {
  private DaggerOneDriveComponent() {
  }

  public static OneDriveComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements OneDriveComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected immediately with NullPointerException. The last value set wins.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public OneDriveComponent build() {
      // build() throws IllegalStateException unless appComponent() was called first. Each
      // component gets its own module and its own cached instances.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new OneDriveComponentImpl(new OneDriveModule(), appComponent);
    }
  }

  private static final class OneDriveComponentImpl implements OneDriveComponent {
    private final OneDriveComponentImpl oneDriveComponentImpl = this;

    Provider<Context> getContextProvider;

    /**
     * Each get() queries the AppComponent anew.
     */
    Provider<CloudAccount> getAccountOnlineProvider;

    Provider<String> provideTokenProvider;

    Provider<OkHttpClient> provideOkHttpClientProvider;

    Provider<OneDriveService> provideOneDriveServiceProvider;

    Provider<OneDriveProvider> provideOneDriveProvider;

    OneDriveComponentImpl(OneDriveModule oneDriveModuleParam,
        AppComponent appComponentParam) {

      initialize(oneDriveModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final OneDriveModule oneDriveModuleParam,
        final AppComponent appComponentParam) {
      this.getContextProvider = new GetContextProvider(appComponentParam);
      this.getAccountOnlineProvider = new GetAccountOnlineProvider(appComponentParam);
      // Order is required because later factories capture the provider fields set above them.
      // Token, client, service and provider are each created at most once per component.
      this.provideTokenProvider = DoubleCheck.provider(OneDriveModule_ProvideTokenFactory.create(oneDriveModuleParam, getContextProvider, getAccountOnlineProvider));
      this.provideOkHttpClientProvider = DoubleCheck.provider(OneDriveModule_ProvideOkHttpClientFactory.create(oneDriveModuleParam, provideTokenProvider, getContextProvider));
      this.provideOneDriveServiceProvider = DoubleCheck.provider(OneDriveModule_ProvideOneDriveServiceFactory.create(oneDriveModuleParam, provideOkHttpClientProvider));
      // Wraps only the single OneDrive service, which in turn shares the cached client.
      this.provideOneDriveProvider = DoubleCheck.provider(OneDriveModule_ProvideOneDriveFactory.create(oneDriveModuleParam, provideOneDriveServiceProvider));
    }

    @Override
    public OneDriveProvider getOneDriveProvider() {
      // The first call builds everything from token to provider. Subsequent calls return that same
      // instance.
      return provideOneDriveProvider.get();
    }

    private static final class GetContextProvider implements Provider<Context> {
      private final AppComponent appComponent;

      GetContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        // A null Context from the AppComponent throws NullPointerException at this point.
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
        // The account is forwarded as returned, with no null check.
        return appComponent.getAccountOnline();
      }
    }
  }
}
