/*
 * Assembles a OneDriveProvider from the Context and CloudAccount of a parent ManagerComponent. A
 * builder checks that the parent is set, then initialize links the token, the OkHttpClient, the
 * OneDrive service and the provider, each wrapped by DoubleCheck so it is created once and cached
 * for the life of that component. Nothing is built until getOneDriveProvider is first called,
 * which pulls the chain from the provider end back to the parent's getters.
 */
package t7;

import android.content.Context;

import app.documents.core.di.dagger.storages.OneDriveModule;
import app.documents.core.di.dagger.storages.OneDriveModule_ProvideOkHttpClientFactory;
import app.documents.core.di.dagger.storages.OneDriveModule_ProvideOneDriveFactory;
import app.documents.core.di.dagger.storages.OneDriveModule_ProvideOneDriveServiceFactory;
import app.documents.core.di.dagger.storages.OneDriveModule_ProvideTokenFactory;
import app.documents.core.model.cloud.CloudAccount;
import app.documents.core.network.storages.onedrive.api.OneDriveProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class DaggerOneDriveComponent {
  // Returns a new builder per call; components from separate builders or separate build calls keep
  // separate caches.
  public static OneDriveComponent.Builder builder() {
    return new OneDriveBuilder();
  }

  private static final class OneDriveBuilder implements OneDriveComponent.Builder {
    private ManagerComponent component;

    @Override
    public OneDriveBuilder setComponent(ManagerComponent component) {
      // Stores the parent after failing fast with NullPointerException on null.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public OneDriveComponent build() {
      Preconditions.checkBuilderRequirement(component, ManagerComponent.class);
      // A fresh OneDriveModule goes into every component, so nothing cached is shared between
      // builds.
      return new OneDriveComponentImpl(new OneDriveModule(), component);
    }
  }

  private static final class OneDriveComponentImpl implements OneDriveComponent {
    private final OneDriveComponentImpl oneDriveComponentImpl = this;

    Provider<Context> contextProvider;

    Provider<CloudAccount> cloudAccountProvider;

    Provider provideTokenProvider;

    Provider provideOkHttpClientProvider;

    Provider provideOneDriveServiceProvider;

    Provider<OneDriveProvider> provideOneDriveProvider;

    OneDriveComponentImpl(OneDriveModule oneDriveModuleParam,
        ManagerComponent managerComponentParam) {
      initialize(oneDriveModuleParam, managerComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final OneDriveModule oneDriveModuleParam,
        final ManagerComponent managerComponentParam) {
      // Each scoped provider is built on top of the ones created before it
      this.contextProvider = new ContextProvider(managerComponentParam);
      this.cloudAccountProvider = new CloudAccountProvider(managerComponentParam);
      // Cached on first use, so the token reflects the account the parent returned at that moment
      // and not any later one.
      this.provideTokenProvider = DoubleCheck.provider(OneDriveModule_ProvideTokenFactory.create(oneDriveModuleParam, contextProvider, cloudAccountProvider));
      this.provideOkHttpClientProvider = DoubleCheck.provider(OneDriveModule_ProvideOkHttpClientFactory.create(oneDriveModuleParam, provideTokenProvider, contextProvider));
      // The service depends only on the cached client, so the service, and through it the
      // provider, run on the one cached OkHttpClient.
      this.provideOneDriveServiceProvider = DoubleCheck.provider(OneDriveModule_ProvideOneDriveServiceFactory.create(oneDriveModuleParam, provideOkHttpClientProvider));
      this.provideOneDriveProvider = DoubleCheck.provider(OneDriveModule_ProvideOneDriveFactory.create(oneDriveModuleParam, provideOneDriveServiceProvider));
    }

    @Override
    public OneDriveProvider getOneDriveProvider() {
      // Returns the same cached OneDriveProvider on every call after the first.
      return provideOneDriveProvider.get();
    }

    private static final class ContextProvider implements Provider<Context> {
      private final ManagerComponent managerComponent;

      ContextProvider(ManagerComponent managerComponent) {
        this.managerComponent = managerComponent;
      }

      @Override
      public Context get() {
        // Throws NullPointerException if the parent has no Context; not cached, so it is read anew
        // on each request.
        return Preconditions.checkNotNullFromComponent(managerComponent.getContext());
      }
    }

    private static final class CloudAccountProvider implements Provider<CloudAccount> {
      private final ManagerComponent managerComponent;

      CloudAccountProvider(ManagerComponent managerComponent) {
        this.managerComponent = managerComponent;
      }

      @Override
      public CloudAccount get() {
        return managerComponent.getCloudAccount();
      }
    }
  }
}
