/*
 * Builds the core dependency graph on top of an AppComponent, supplying network services and file
 * providers. The builder requires an AppComponent and creates Login, Manager and WebDav module
 * instances; each accessor then composes its object from module factory calls and AppComponent
 * getters. The component stores no built objects, so every getter runs its whole factory chain
 * again and rereads the context, network settings and accounts on each call. There are three
 * separate HTTP client chains: one built with a token derived from the context and online account
 * for the share, manager and room services, one from WebDAV login and password, and one for the
 * login service.
 */
package app.editors.manager.di.component;

import app.documents.core.di.dagger.CoreModule_ProvideConverterFactoryFactory;
import app.documents.core.di.dagger.CoreModule_ProvideOkHttpClientFactory;
import app.documents.core.di.dagger.CoreModule_ProvideTokenFactory;
import app.documents.core.di.dagger.LoginModule;
import app.documents.core.di.dagger.LoginModule_ProvideLoginFactory;
import app.documents.core.di.dagger.LoginModule_ProvideLoginServiceFactory;
import app.documents.core.di.dagger.LoginModule_ProvideOkHttpClientFactory;
import app.documents.core.di.dagger.ManagerModule;
import app.documents.core.di.dagger.ManagerModule_ProvideApiFactory;
import app.documents.core.di.dagger.ManagerModule_ProvideRoomServiceFactory;
import app.documents.core.di.dagger.ShareModule_ProvideShareServiceFactory;
import app.documents.core.di.dagger.WebDavModule;
import app.documents.core.di.dagger.WebDavModule_ProvideClientFactory;
import app.documents.core.di.dagger.WebDavModule_ProvideWebDavServiceFactory;
import app.documents.core.network.login.ILoginServiceProvider;
import app.documents.core.network.login.LoginService;
import app.documents.core.network.manager.ManagerService;
import app.documents.core.network.room.RoomService;
import app.documents.core.network.share.ShareService;
import app.documents.core.network.webdav.WebDavService;
import app.documents.core.providers.CloudFileProvider;
import app.documents.core.providers.LocalFileProvider;
import app.documents.core.providers.RoomProvider;
import app.documents.core.providers.WebDavFileProvider;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerCoreComponent {
  private DaggerCoreComponent() {
  }

  public static CoreComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements CoreComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponentParam) {
      // Rejects a null AppComponent immediately with a NullPointerException instead of failing
      // later during build.
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public CoreComponent build() {
      // Throws IllegalStateException if appComponent was never set, since every accessor depends
      // on it.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The modules are created here with no-argument constructors, so each built component holds
      // its own module instances.
      return new CoreComponentImpl(new LoginModule(), new ManagerModule(), new WebDavModule(), appComponent);
    }
  }

  private static final class CoreComponentImpl implements CoreComponent {
    private final WebDavModule webDavModule;

    private final AppComponent appComponent;

    private final ManagerModule managerModule;

    private final LoginModule loginModule;

    private final CoreComponentImpl coreComponentImpl = this;

    private CoreComponentImpl(LoginModule loginModuleParam, ManagerModule managerModuleParam,
        WebDavModule webDavModuleParam, AppComponent appComponentParam) {

      this.appComponent = appComponentParam;
      this.managerModule = managerModuleParam;
      this.webDavModule = webDavModuleParam;
      this.loginModule = loginModuleParam;
    }

    /**
     * Recomputed on every call; each client built by okHttpClient asks for a new token from the
     * context and the current online account.
     */
    private String token() {
      return CoreModule_ProvideTokenFactory.provideToken(Preconditions.checkNotNullFromComponent(appComponent.getContext()), appComponent.getAccountOnline());
    }

    /**
     * Client for the share, manager and room services; it is rebuilt each time one of those
     * services is requested.
     */
    private OkHttpClient okHttpClient() {
      return CoreModule_ProvideOkHttpClientFactory.provideOkHttpClient(token(), Preconditions.checkNotNullFromComponent(appComponent.getNetworkSettings()), Preconditions.checkNotNullFromComponent(appComponent.getContext()));
    }

    private String login() {
      return webDavModule.provideLogin(Preconditions.checkNotNullFromComponent(appComponent.getAccountsDao()));
    }

    private String password() {
      return webDavModule.providePassword(Preconditions.checkNotNullFromComponent(appComponent.getContext()), Preconditions.checkNotNullFromComponent(appComponent.getAccountsDao()));
    }

    /**
     * WebDAV client from credentials read through the accounts DAO; each call queries the DAO once
     * for the login and once for the password.
     */
    private OkHttpClient okHttpClient2() {
      return WebDavModule_ProvideClientFactory.provideClient(webDavModule, login(), password(), Preconditions.checkNotNullFromComponent(appComponent.getNetworkSettings()));
    }

    /**
     * Login client built from the context and network settings only, without the token used by
     * okHttpClient.
     */
    private OkHttpClient okHttpClient3() {
      return LoginModule_ProvideOkHttpClientFactory.provideOkHttpClient(loginModule, Preconditions.checkNotNullFromComponent(appComponent.getContext()), Preconditions.checkNotNullFromComponent(appComponent.getNetworkSettings()));
    }

    private LoginService loginService() {
      return LoginModule_ProvideLoginServiceFactory.provideLoginService(loginModule, okHttpClient3(), Preconditions.checkNotNullFromComponent(appComponent.getNetworkSettings()));
    }

    @Override
    public ShareService getShareService() {
      return ShareModule_ProvideShareServiceFactory.provideShareService(okHttpClient(), Preconditions.checkNotNullFromComponent(appComponent.getNetworkSettings()));
    }

    @Override
    public ManagerService getManagerService() {
      // The converter factory is also created anew on each call, along with the token-based
      // client.
      return ManagerModule_ProvideApiFactory.provideApi(managerModule, CoreModule_ProvideConverterFactoryFactory.provideConverterFactory(), okHttpClient(), Preconditions.checkNotNullFromComponent(appComponent.getNetworkSettings()));
    }

    @Override
    public WebDavService getWebDavService() {
      return WebDavModule_ProvideWebDavServiceFactory.provideWebDavService(webDavModule, okHttpClient2(), Preconditions.checkNotNullFromComponent(appComponent.getNetworkSettings()));
    }

    @Override
    public RoomService getRoomService() {
      return ManagerModule_ProvideRoomServiceFactory.provideRoomService(managerModule, CoreModule_ProvideConverterFactoryFactory.provideConverterFactory(), okHttpClient(), Preconditions.checkNotNullFromComponent(appComponent.getNetworkSettings()));
    }

    @Override
    public CloudFileProvider getCloudFileProvider() {
      // One call builds the manager and room services separately, so the token-based client chain
      // runs twice and the login client chain once.
      return new CloudFileProvider(getManagerService(), getRoomService(), loginService(), Preconditions.checkNotNullFromComponent(appComponent.getNetworkSettings()));
    }

    @Override
    public LocalFileProvider getLocalFileProvider() {
      return new LocalFileProvider(Preconditions.checkNotNullFromComponent(appComponent.getContentTools()));
    }

    @Override
    public RoomProvider getRoomProvider() {
      // Receives a freshly built room service, separate from any returned by getRoomService.
      return new RoomProvider(getRoomService());
    }

    @Override
    public WebDavFileProvider getWebDavFileProvider() {
      // Wraps a new WebDAV service, so the DAO credentials are read again for each provider.
      return new WebDavFileProvider(getWebDavService(), Preconditions.checkNotNullFromComponent(appComponent.getContext()));
    }

    @Override
    public ILoginServiceProvider getLoginService() {
      // Wraps a new login service, separate from the one inside any CloudFileProvider.
      return LoginModule_ProvideLoginFactory.provideLogin(loginModule, loginService());
    }
  }
}
