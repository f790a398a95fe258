/*
 * Builds the objects behind a DropboxProvider from the Context and CloudAccount of a parent
 * ManagerComponent. setComponent must be called before build, and initialize then links the token,
 * the OkHttpClient, the two Dropbox services and the provider, all wrapped in DoubleCheck.
 * getDropboxProvider pulls that chain lazily from its end, so each wrapped link is made at most
 * once per component and only when it is first needed.
 */
package t7;

import android.content.Context;

import app.documents.core.di.dagger.storages.DropboxModule;
import app.documents.core.di.dagger.storages.DropboxModule_ProvideDropboxContentServiceFactory;
import app.documents.core.di.dagger.storages.DropboxModule_ProvideDropboxFactory;
import app.documents.core.di.dagger.storages.DropboxModule_ProvideDropboxServiceFactory;
import app.documents.core.di.dagger.storages.DropboxModule_ProvideOkHttpClientFactory;
import app.documents.core.di.dagger.storages.DropboxModule_ProvideTokenFactory;
import app.documents.core.model.cloud.CloudAccount;
import app.documents.core.network.storages.dropbox.api.DropboxProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class DaggerDropboxComponent {
  // Each call returns a new builder, and every component it builds owns its own cached token,
  // client and provider.
  public static DropboxComponent.Builder builder() {
    return new DropboxBuilder();
  }

  private static final class DropboxBuilder implements DropboxComponent.Builder {
    private ManagerComponent component;

    @Override
    public DropboxBuilder setComponent(ManagerComponent component) {
      // Fails at once with NullPointerException on null, so the error shows at the call site
      // rather than later in build.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public DropboxComponent build() {
      // Throws IllegalStateException if setComponent was never called; because each build makes a
      // new DropboxModule, two builds share no cached objects.
      Preconditions.checkBuilderRequirement(component, ManagerComponent.class);
      return new DropboxComponentImpl(new DropboxModule(), component);
    }
  }

  private static final class DropboxComponentImpl implements DropboxComponent {
    private final DropboxComponentImpl dropboxComponentImpl = this;

    Provider<Context> contextProvider;

    Provider<CloudAccount> cloudAccountProvider;

    Provider provideTokenProvider;

    Provider provideOkHttpClientProvider;

    Provider provideDropboxServiceProvider;

    Provider provideDropboxContentServiceProvider;

    Provider<DropboxProvider> provideDropboxProvider;

    DropboxComponentImpl(DropboxModule dropboxModuleParam,
        ManagerComponent managerComponentParam) {
      initialize(dropboxModuleParam, managerComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DropboxModule dropboxModuleParam,
        final ManagerComponent managerComponentParam) {
      // Each scoped provider is built on top of the ones created before it
      this.contextProvider = new ContextProvider(managerComponentParam);
      this.cloudAccountProvider = new CloudAccountProvider(managerComponentParam);
      // Cached after the first get, so the token is computed once from the account the parent
      // returns at that moment; later account changes do not reach it.
      this.provideTokenProvider = DoubleCheck.provider(DropboxModule_ProvideTokenFactory.create(dropboxModuleParam, contextProvider, cloudAccountProvider));
      this.provideOkHttpClientProvider = DoubleCheck.provider(DropboxModule_ProvideOkHttpClientFactory.create(dropboxModuleParam, provideTokenProvider, contextProvider));
      this.provideDropboxServiceProvider = DoubleCheck.provider(DropboxModule_ProvideDropboxServiceFactory.create(dropboxModuleParam, provideOkHttpClientProvider));
      // Both services take the same cached client, so they share one OkHttpClient instance.
      this.provideDropboxContentServiceProvider = DoubleCheck.provider(DropboxModule_ProvideDropboxContentServiceFactory.create(dropboxModuleParam, provideOkHttpClientProvider));
      this.provideDropboxProvider = DoubleCheck.provider(DropboxModule_ProvideDropboxFactory.create(dropboxModuleParam, provideDropboxServiceProvider, provideDropboxContentServiceProvider));
    }

    @Override
    public DropboxProvider getDropboxProvider() {
      // The first call builds the whole chain; later calls return the same cached DropboxProvider.
      return provideDropboxProvider.get();
    }

    private static final class ContextProvider implements Provider<Context> {
      private final ManagerComponent managerComponent;

      ContextProvider(ManagerComponent managerComponent) {
        this.managerComponent = managerComponent;
      }

      @Override
      public Context get() {
        // Throws NullPointerException if the parent returns a null Context; this provider is not
        // cached, so the parent is asked on every get.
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
