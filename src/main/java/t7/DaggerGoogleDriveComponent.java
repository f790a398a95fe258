/*
 * Wires, per ManagerComponent, the objects behind a GoogleDriveProvider: initialize chains Context
 * and account to token, token to OkHttpClient, client to the Drive service, and service to the
 * provider. Every link except the first two is memoized with DoubleCheck, so each is built at most
 * once per component and only when getGoogleDriveProvider first needs it. setComponent has to be
 * called before build, which makes a new GoogleDriveModule and so a graph with its own caches.
 */
package t7;

import android.content.Context;

import app.documents.core.di.dagger.storages.GoogleDriveModule;
import app.documents.core.di.dagger.storages.GoogleDriveModule_ProvideGoogleDriveFactory;
import app.documents.core.di.dagger.storages.GoogleDriveModule_ProvideGoogleDriveServiceFactory;
import app.documents.core.di.dagger.storages.GoogleDriveModule_ProvideOkHttpClientFactory;
import app.documents.core.di.dagger.storages.GoogleDriveModule_ProvideTokenFactory;
import app.documents.core.model.cloud.CloudAccount;
import app.documents.core.network.storages.googledrive.api.GoogleDriveProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class DaggerGoogleDriveComponent {
  // Each call starts an independent builder with no parent set.
  public static GoogleDriveComponent.Builder builder() {
    return new GoogleDriveBuilder();
  }

  private static final class GoogleDriveBuilder implements GoogleDriveComponent.Builder {
    private ManagerComponent component;

    @Override
    public GoogleDriveBuilder setComponent(ManagerComponent component) {
      // A null argument fails here with NullPointerException instead of being stored.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public GoogleDriveComponent build() {
      // Fails with IllegalStateException when setComponent was skipped, before any provider is
      // wired.
      Preconditions.checkBuilderRequirement(component, ManagerComponent.class);
      return new GoogleDriveComponentImpl(new GoogleDriveModule(), component);
    }
  }

  private static final class GoogleDriveComponentImpl implements GoogleDriveComponent {
    private final GoogleDriveComponentImpl googleDriveComponentImpl = this;

    Provider<Context> contextProvider;

    Provider<CloudAccount> cloudAccountProvider;

    Provider provideTokenProvider;

    Provider provideOkHttpClientProvider;

    Provider provideGoogleDriveServiceProvider;

    Provider<GoogleDriveProvider> provideGoogleDriveProvider;

    GoogleDriveComponentImpl(GoogleDriveModule googleDriveModuleParam,
        ManagerComponent managerComponentParam) {
      initialize(googleDriveModuleParam, managerComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final GoogleDriveModule googleDriveModuleParam,
        final ManagerComponent managerComponentParam) {
      // Each scoped provider is built on top of the ones created before it
      this.contextProvider = new ContextProvider(managerComponentParam);
      this.cloudAccountProvider = new CloudAccountProvider(managerComponentParam);
      this.provideTokenProvider = DoubleCheck.provider(GoogleDriveModule_ProvideTokenFactory.create(googleDriveModuleParam, contextProvider, cloudAccountProvider));
      // The client provider holds the token provider object assigned just above; reversing these
      // two assignments would pass it null.
      this.provideOkHttpClientProvider = DoubleCheck.provider(GoogleDriveModule_ProvideOkHttpClientFactory.create(googleDriveModuleParam, provideTokenProvider, contextProvider));
      this.provideGoogleDriveServiceProvider = DoubleCheck.provider(GoogleDriveModule_ProvideGoogleDriveServiceFactory.create(googleDriveModuleParam, provideOkHttpClientProvider));
      // The Drive provider is the last link, and memoizing it means every call to
      // getGoogleDriveProvider returns the same instance.
      this.provideGoogleDriveProvider = DoubleCheck.provider(GoogleDriveModule_ProvideGoogleDriveFactory.create(googleDriveModuleParam, provideGoogleDriveServiceProvider));
    }

    @Override
    public GoogleDriveProvider getGoogleDriveProvider() {
      // The first call resolves the whole chain, including the parent's account and Context; later
      // calls only read the cache.
      return provideGoogleDriveProvider.get();
    }

    private static final class ContextProvider implements Provider<Context> {
      private final ManagerComponent managerComponent;

      ContextProvider(ManagerComponent managerComponent) {
        this.managerComponent = managerComponent;
      }

      @Override
      public Context get() {
        // Unscoped: asks the parent each time and throws NullPointerException on a null Context.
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
        // No null check, so whatever account the parent returns reaches the token factory as it
        // is.
        return managerComponent.getCloudAccount();
      }
    }
  }
}
