/*
 * Assembles the application's object graph by hand. A builder takes the Android context. The
 * component then wires its long-lived objects once in initialize, and every getter or inject
 * method later builds what it needs from them on demand. Providers wrapped in DoubleCheck hand out
 * one shared instance per component. Helpers such as getAccountOnline, tokenString and
 * okHttpClient build fresh objects on every call, so each service picks up the account and token
 * that are current when it is requested. Inject methods fill the fields of presenters, fragments,
 * adapters and view models through their member injectors. A nested login component is created per
 * portal and reuses this component's account repository and login HTTP client providers.
 */
package app.editors.manager.di.component;

import android.content.Context;

import app.documents.core.account.AccountManager;
import app.documents.core.account.AccountPreferences;
import app.documents.core.account.AccountRepository;
import app.documents.core.account.AddAccountHelper;
import app.documents.core.database.database.CloudDatabase;
import app.documents.core.database.database.RecentDatabase;
import app.documents.core.database.datasource.CloudDataSource;
import app.documents.core.database.datasource.RecentDataSource;
import app.documents.core.database.di.DatabaseModule_ProvideCloudDataSourceFactory;
import app.documents.core.database.di.DatabaseModule_ProvideRecentDataSourceFactory;
import app.documents.core.database.di.DatabaseModule_ProvidesCloudDatabaseFactory;
import app.documents.core.database.di.DatabaseModule_ProvidesRecentDatabaseFactory;
import app.documents.core.database.migration.MigrationHelper;
import app.documents.core.di.dagger.AccountModule;
import app.documents.core.di.dagger.AccountModule_ProvideAccountManagerFactory;
import app.documents.core.di.dagger.AccountModule_ProvideAccountOnlineFactory;
import app.documents.core.di.dagger.AccountModule_ProvideAccountPreferencesFactory;
import app.documents.core.di.dagger.AccountModule_ProvideAccountRepositoryFactory;
import app.documents.core.di.dagger.AccountModule_ProvideMigrationHelperFactory;
import app.documents.core.di.dagger.AccountModule_ProvideTokenFactory;
import app.documents.core.di.dagger.CoreModule_ProvideBaseInterceptorFactory;
import app.documents.core.di.dagger.CoreModule_ProvideConverterFactoryFactory;
import app.documents.core.di.dagger.CoreModule_ProvideCookieInterceptorFactory;
import app.documents.core.di.dagger.CoreModule_ProvideJsonFactory;
import app.documents.core.di.dagger.CoreModule_ProvideLoginOkHttpClientFactory;
import app.documents.core.di.dagger.CoreModule_ProvideOkHttpClientFactory;
import app.documents.core.di.dagger.LoginModule;
import app.documents.core.di.dagger.LoginModule_ProvideDropboxLoginRepositoryFactory;
import app.documents.core.di.dagger.LoginModule_ProvideGoogleLoginRepositoryFactory;
import app.documents.core.di.dagger.LoginModule_ProvideLoginRepositoryFactory;
import app.documents.core.di.dagger.LoginModule_ProvideOnedriveLoginRepositoryFactory;
import app.documents.core.di.dagger.LoginModule_ProvideWebdavLoginRepositoryFactory;
import app.documents.core.di.dagger.ManagerModule;
import app.documents.core.di.dagger.ManagerModule_ProvideApiFactory;
import app.documents.core.di.dagger.ManagerModule_ProvideManagerRepositoryFactory;
import app.documents.core.di.dagger.ManagerModule_ProvideRoomServiceFactory;
import app.documents.core.di.dagger.ManagerModule_ProvideWebDavServiceFactory;
import app.documents.core.di.dagger.ShareModule_ProvideShareServiceFactory;
import app.documents.core.login.CloudLoginRepository;
import app.documents.core.login.DropboxLoginRepository;
import app.documents.core.login.GoogleLoginRepository;
import app.documents.core.login.LoginComponent;
import app.documents.core.login.OnedriveLoginRepository;
import app.documents.core.login.WebdavLoginRepository;
import app.documents.core.manager.ManagerRepository;
import app.documents.core.model.cloud.CloudAccount;
import app.documents.core.model.cloud.CloudPortal;
import app.documents.core.network.common.interceptors.BaseInterceptor;
import app.documents.core.network.common.interceptors.CookieInterceptor;
import app.documents.core.network.common.interceptors.WebDavInterceptor;
import app.documents.core.network.login.CloudLoginDataSource;
import app.documents.core.network.login.DropboxLoginDataSource;
import app.documents.core.network.login.GoogleLoginDataSource;
import app.documents.core.network.login.LoginNetworkModule_ProvideDropboxLoginDataSourceFactory;
import app.documents.core.network.login.LoginNetworkModule_ProvideGoogleLoginDataSourceFactory;
import app.documents.core.network.login.LoginNetworkModule_ProvideLoginDataSourceFactory;
import app.documents.core.network.login.LoginNetworkModule_ProvideOnedriveLoginDataSourceFactory;
import app.documents.core.network.login.LoginNetworkModule_ProvideWebdavLoginDataSourceFactory;
import app.documents.core.network.login.OnedriveLoginDataSource;
import app.documents.core.network.login.WebdavLoginDataSource;
import app.documents.core.network.manager.ManagerService;
import app.documents.core.network.room.RoomService;
import app.documents.core.network.share.ShareService;
import app.documents.core.network.webdav.WebDavService;
import app.documents.core.providers.CloudFileProvider;
import app.documents.core.providers.DropboxFileProvider;
import app.documents.core.providers.GoogleDriveFileProvider;
import app.documents.core.providers.LocalFileProvider;
import app.documents.core.providers.OneDriveFileProvider;
import app.documents.core.providers.RecentFileProvider;
import app.documents.core.providers.RoomProvider;
import app.documents.core.providers.WebDavFileProvider;
import app.documents.core.utils.FirebaseTool;
import app.editors.manager.di.module.AppModule_ProvideDropboxFileProviderFactory;
import app.editors.manager.di.module.AppModule_ProvideFirebaseToolFactory;
import app.editors.manager.di.module.AppModule_ProvideGoogleDriveFileProviderFactory;
import app.editors.manager.di.module.AppModule_ProvideOneDriveFileProviderFactory;
import app.editors.manager.managers.receivers.DownloadReceiver;
import app.editors.manager.managers.receivers.DownloadReceiver_Factory;
import app.editors.manager.managers.tools.AppLocaleHelper;
import app.editors.manager.managers.tools.AppLocaleHelper_Factory;
import app.editors.manager.managers.tools.CacheTool;
import app.editors.manager.managers.tools.CountriesCodesTool;
import app.editors.manager.managers.tools.ErrorHandler;
import app.editors.manager.managers.tools.FontManager;
import app.editors.manager.managers.tools.PreferenceTool;
import app.editors.manager.managers.tools.PreferenceTool_Factory;
import app.editors.manager.managers.usecase.SaveAccessSettingsUseCase;
import app.editors.manager.mvp.models.states.OperationsState;
import app.editors.manager.mvp.presenters.base.BasePresenter_MembersInjector;
import app.editors.manager.mvp.presenters.filter.BaseFilterPresenter;
import app.editors.manager.mvp.presenters.filter.FilterAuthorPresenter;
import app.editors.manager.mvp.presenters.login.BaseLoginPresenter_MembersInjector;
import app.editors.manager.mvp.presenters.login.EnterpriseAppAuthPresenter;
import app.editors.manager.mvp.presenters.login.EnterpriseCreateLoginPresenter;
import app.editors.manager.mvp.presenters.login.EnterpriseLoginPresenter;
import app.editors.manager.mvp.presenters.login.EnterpriseSSOPresenter;
import app.editors.manager.mvp.presenters.login.EnterpriseSmsPresenter;
import app.editors.manager.mvp.presenters.login.OnlyOfficeCloudPresenter;
import app.editors.manager.mvp.presenters.login.PasswordRecoveryPresenter;
import app.editors.manager.mvp.presenters.login.PersonalLoginPresenter;
import app.editors.manager.mvp.presenters.login.PersonalSignUpPresenter;
import app.editors.manager.mvp.presenters.login.WebDavSignInPresenter;
import app.editors.manager.mvp.presenters.main.CloudAccountPresenter;
import app.editors.manager.mvp.presenters.main.DocsBasePresenter_MembersInjector;
import app.editors.manager.mvp.presenters.main.DocsCloudPresenter;
import app.editors.manager.mvp.presenters.main.DocsCloudPresenter_MembersInjector;
import app.editors.manager.mvp.presenters.main.DocsOnDevicePresenter;
import app.editors.manager.mvp.presenters.main.DocsRecentPresenter;
import app.editors.manager.mvp.presenters.main.DocsRecentPresenter_MembersInjector;
import app.editors.manager.mvp.presenters.main.DocsWebDavPresenter;
import app.editors.manager.mvp.presenters.main.MainActivityPresenter;
import app.editors.manager.mvp.presenters.main.MainActivityPresenter_MembersInjector;
import app.editors.manager.mvp.presenters.main.MainPagerPresenter;
import app.editors.manager.mvp.presenters.storage.ConnectPresenter;
import app.editors.manager.mvp.presenters.storage.SelectPresenter;
import app.editors.manager.mvp.presenters.storage.SelectPresenter_MembersInjector;
import app.editors.manager.mvp.presenters.storages.BaseStorageDocsPresenter_MembersInjector;
import app.editors.manager.mvp.presenters.storages.DocsDropboxPresenter;
import app.editors.manager.mvp.presenters.storages.DocsGoogleDrivePresenter;
import app.editors.manager.mvp.presenters.storages.DocsOneDrivePresenter;
import app.editors.manager.ui.activities.login.PortalsActivity;
import app.editors.manager.ui.activities.login.PortalsActivity_MembersInjector;
import app.editors.manager.ui.activities.login.WebDavLoginActivity;
import app.editors.manager.ui.activities.main.PasscodeActivity;
import app.editors.manager.ui.adapters.ExplorerAdapter;
import app.editors.manager.ui.adapters.ExplorerAdapter_MembersInjector;
import app.editors.manager.ui.adapters.MediaAdapter;
import app.editors.manager.ui.adapters.MediaAdapter_MembersInjector;
import app.editors.manager.ui.dialogs.fragments.OperationDialogFragment;
import app.editors.manager.ui.dialogs.fragments.OperationDialogFragment_MembersInjector;
import app.editors.manager.ui.fragments.login.AuthPagerFragment;
import app.editors.manager.ui.fragments.login.AuthPagerFragment_MembersInjector;
import app.editors.manager.ui.fragments.login.CountriesCodesFragment;
import app.editors.manager.ui.fragments.login.CountriesCodesFragment_MembersInjector;
import app.editors.manager.ui.fragments.login.EnterprisePhoneFragment;
import app.editors.manager.ui.fragments.login.EnterprisePhoneFragment_MembersInjector;
import app.editors.manager.ui.fragments.login.EnterprisePortalFragment;
import app.editors.manager.ui.fragments.login.EnterpriseSignInFragment;
import app.editors.manager.ui.fragments.login.EnterpriseSmsFragment;
import app.editors.manager.ui.fragments.login.EnterpriseSmsFragment_MembersInjector;
import app.editors.manager.ui.fragments.login.PersonalPortalFragment;
import app.editors.manager.ui.fragments.main.CloudsFragment;
import app.editors.manager.ui.fragments.main.DocsBaseFragment;
import app.editors.manager.ui.fragments.main.WebViewerFragment;
import app.editors.manager.ui.fragments.main.WebViewerFragment_MembersInjector;
import app.editors.manager.ui.fragments.main.settings.AppSettingsFragment;
import app.editors.manager.ui.fragments.main.settings.AppSettingsFragment_MembersInjector;
import app.editors.manager.ui.fragments.media.MediaImageFragment;
import app.editors.manager.ui.fragments.media.MediaImageFragment_MembersInjector;
import app.editors.manager.ui.fragments.media.MediaVideoFragment;
import app.editors.manager.ui.fragments.media.MediaVideoFragment_MembersInjector;
import app.editors.manager.ui.fragments.operations.DocsOperationSectionFragment;
import app.editors.manager.ui.fragments.room.order.RoomOrderDialogFragment;
import app.editors.manager.ui.fragments.room.order.RoomOrderDialogFragment_MembersInjector;
import app.editors.manager.ui.fragments.room.order.RoomOrderFragment;
import app.editors.manager.ui.fragments.room.order.RoomOrderFragment_MembersInjector;
import app.editors.manager.ui.fragments.storage.ConnectFragment;
import app.editors.manager.ui.fragments.storage.SelectFragment;
import app.editors.manager.ui.fragments.storage.WebDavStorageFragment;
import app.editors.manager.ui.fragments.storage.WebTokenFragment;
import app.editors.manager.ui.fragments.storages.DocsDropboxFragment;
import app.editors.manager.viewModels.login.EnterpriseCreateValidateViewModel;
import app.editors.manager.viewModels.login.EnterprisePhoneViewModel;
import app.editors.manager.viewModels.login.EnterprisePhoneViewModel_MembersInjector;
import app.editors.manager.viewModels.login.EnterprisePortalViewModel;
import app.editors.manager.viewModels.login.RemoteUrlViewModel;
import app.editors.manager.viewModels.main.AppSettingsViewModelFactory;
import app.editors.manager.viewModels.main.ExplorerContextViewModel;
import app.editors.manager.viewModels.main.ExplorerContextViewModel_MembersInjector;
import app.editors.manager.viewModels.room.RoomOrderHelper;
import app.editors.manager.viewModels.room.RoomOrderHelper_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lib.toolkit.base.managers.tools.GlideTool;
import lib.toolkit.base.managers.tools.LocalContentTools;
import lib.toolkit.base.managers.tools.ResourcesProvider;
import lib.toolkit.base.managers.tools.ThemePreferencesTools;

import okhttp3.OkHttpClient;

/**
 * Holds only the static builder() entry point and the nested implementations.
 */
public final class DaggerAppComponent {

	/**
	 * Kept private so the graph can only be obtained through builder().
	 */
	private DaggerAppComponent() {
	}

	/**
	 * Returns a new builder on each call. Callers must call context() before build(), or build()
	 * throws.
	 */
	public static AppComponent.Builder builder() {
		return new Builder();
	}

	/**
	 * Collects the single required input. Each build() creates a new AppComponentImpl with its own
	 * set of scoped providers, so two builds yield two independent graphs that share no database,
	 * account manager or receiver objects.
	 */
	private static final class Builder implements AppComponent.Builder {

		/**
		 * Stays null until context() is called; build() checks it.
		 */
		private Context context;

		@Override
		public Builder context(Context context) {
			// Rejects a null context at once with a NullPointerException. The failure then appears
			// at the call site instead of later inside a database or preference factory.
			this.context = Preconditions.checkNotNull(context);
			return this;
		}

		@Override
		public AppComponent build() {
			// Throws IllegalStateException if context() was never called. Nearly every provider
			// and constructor below needs the context.
			Preconditions.checkBuilderRequirement(context, Context.class);
			// A new ManagerModule object is made per component. It is the only module passed
			// around as an instance; the account, core, database and app modules are reached
			// through static factory methods.
			return new AppComponentImpl(new ManagerModule(), context);
		}
	}

	/**
	 * Implements every getter and inject method of AppComponent. Scoped providers keep their
	 * instance for as long as this object lives, so objects are shared only between callers that
	 * use the same component. Direct constructor calls in the getters produce a new object every
	 * time.
	 */
	private static final class AppComponentImpl implements AppComponent {
		/**
		 * Self reference handed to each LoginComponentFactory. Login components use it to read
		 * this component's provider fields directly.
		 */
		private final AppComponentImpl appComponentImpl = this;
		/**
		 * Raw context used by the getters that call constructors directly. contextProvider wraps
		 * this same object for the factories.
		 */
		private final Context context;
		/**
		 * Passed as the first argument to every ManagerModule static provide method below: the
		 * manager service, WebDAV service, room service and manager repository.
		 */
		private final ManagerModule managerModule;
		/**
		 * Always returns the builder's context. It is assigned first in initialize because most
		 * other factories capture it.
		 */
		Provider<Context> contextProvider;
		/**
		 * Unscoped. Each get() calls the provide method again with the shared data source and
		 * preferences instead of caching the first result.
		 */
		Provider<CloudAccount> provideAccountOnlineProvider;
		/**
		 * Unscoped. Every get() constructs another PreferenceTool; here only the AppLocaleHelper
		 * factory consumes it.
		 */
		Provider<PreferenceTool> preferenceToolProvider;
		Provider<AppLocaleHelper> appLocaleHelperProvider;
		/**
		 * Scoped. DocsCloudPresenter and the OneDrive, Dropbox and Google Drive presenters all
		 * receive this one receiver instance.
		 */
		Provider<DownloadReceiver> downloadReceiverProvider;
		/**
		 * Scoped. This single CloudDataSource goes into almost every presenter, fragment and
		 * adapter, and into the account repository, migration helper and manager repository.
		 */
		Provider<CloudDataSource> provideCloudDataSourceProvider;
		Provider<CloudDatabase> providesCloudDatabaseProvider;
		/**
		 * Scoped. Every documents presenter receives the same recent-files data source.
		 */
		Provider<RecentDataSource> provideRecentDataSourceProvider;
		Provider<RecentDatabase> providesRecentDatabaseProvider;
		/**
		 * Scoped. Shared by the login presenters, MainActivityPresenter, DocsRecentPresenter, the
		 * account repository and the migration helper.
		 */
		Provider<AccountPreferences> provideAccountPreferencesProvider;
		/**
		 * Scoped. Feeds the token lookup, the account repository, the migration helper and the
		 * WebDAV service.
		 */
		Provider<AccountManager> provideAccountManagerProvider;
		/**
		 * Scoped. The login component reads this same field, so login repositories and the rest of
		 * the app work with one AccountRepository.
		 */
		Provider<AccountRepository> provideAccountRepositoryProvider;
		Provider<MigrationHelper> provideMigrationHelperProvider;
		/**
		 * Scoped. RoomOrderDialogFragment and RoomOrderFragment are injected with the same helper
		 * object.
		 */
		Provider<RoomOrderHelper> roomOrderHelperProvider;
		Provider<FirebaseTool> provideFirebaseToolProvider;
		/**
		 * Unscoped and not used by this component's own getters. The login component's data
		 * sources obtain their client through it.
		 */
		Provider<OkHttpClient> provideLoginOkHttpClientProvider;
		/**
		 * Scoped. The same interceptor instance goes into every OkHttpClient that okHttpClient()
		 * builds.
		 */
		Provider<CookieInterceptor> provideCookieInterceptorProvider;

		/**
		 * Stores the raw context and module, then runs initialize. The provider fields stay null
		 * until initialize returns, so no getter may be reached from inside it.
		 */
		AppComponentImpl(ManagerModule managerModuleParam, Context contextParam) {
			this.context = contextParam;
			this.managerModule = managerModuleParam;
			initialize(managerModuleParam, contextParam);
		}

		/**
		 * Looks up the token for the current account through the shared AccountManager. It is
		 * recomputed on every call, so a change of account or token is read afresh each time.
		 */
		String tokenString() {
			return AccountModule_ProvideTokenFactory
					.provideToken(provideAccountManagerProvider.get(), getAccountOnline());
		}

		/**
		 * Builds a new BaseInterceptor on each call, carrying the token string fetched at that
		 * moment.
		 */
		BaseInterceptor baseInterceptor() {
			return CoreModule_ProvideBaseInterceptorFactory
					.provideBaseInterceptor(tokenString(), context);
		}

		/**
		 * Builds a new client on each call from the current account, a new BaseInterceptor and the
		 * shared cookie interceptor. The account is read twice per call: once here and once inside
		 * tokenString.
		 */
		OkHttpClient okHttpClient() {
			return CoreModule_ProvideOkHttpClientFactory.provideOkHttpClient(getAccountOnline(),
					baseInterceptor(),
					provideCookieInterceptorProvider.get());
		}

		/**
		 * A new provider is built per call from the context alone. The Google Drive and Dropbox
		 * helpers below follow the same pattern.
		 */
		OneDriveFileProvider oneDriveFileProvider() {
			return AppModule_ProvideOneDriveFileProviderFactory
					.provideOneDriveFileProvider(context);
		}

		/**
		 * A new Google Drive provider is built per call; it is used by DocsGoogleDrivePresenter
		 * and by the recent-files provider.
		 */
		GoogleDriveFileProvider googleDriveFileProvider() {
			return AppModule_ProvideGoogleDriveFileProviderFactory
					.provideGoogleDriveFileProvider(context);
		}

		/**
		 * A new Dropbox provider is built per call; it is used by DocsDropboxPresenter and by the
		 * recent-files provider.
		 */
		DropboxFileProvider dropboxFileProvider() {
			return AppModule_ProvideDropboxFileProviderFactory
					.provideDropboxFileProvider(context);
		}

		/**
		 * Built per call from four new objects: theme tools, a resources provider, a preference
		 * tool and a font manager. getFontManager makes its own ResourcesProvider, so the factory
		 * holds two distinct ResourcesProvider objects.
		 */
		AppSettingsViewModelFactory appSettingsViewModelFactory() {
			return new AppSettingsViewModelFactory(getThemePreferencesTools(), getResourcesProvider(),
					getPreference(), getFontManager());
		}

		/**
		 * Order matters here. A factory keeps the value a field holds at the moment it is passed
		 * in, so each field must be assigned before any line that hands it to a factory. Moving
		 * the cloud database line below the data source line, for example, would capture null and
		 * fail on the first get(). Nothing here calls get(), so no database or tool is created
		 * yet. DoubleCheck wrapping makes a provider create its object on the first get() and
		 * return that same object afterwards.
		 */
		private void initialize(final ManagerModule managerModuleParam, final Context contextParam) {
			// InstanceFactory.create rejects a null instance, adding a second guard on top of the
			// builder's check.
			this.contextProvider = InstanceFactory.create(contextParam);
			// The cloud database is created lazily on the first get(), then reused for the
			// component's lifetime.
			this.providesCloudDatabaseProvider = DoubleCheck.provider(
					DatabaseModule_ProvidesCloudDatabaseFactory.create(contextProvider));
			// Captures the database provider assigned just above. Being scoped, it asks that
			// provider only once.
			this.provideCloudDataSourceProvider = DoubleCheck.provider(
					DatabaseModule_ProvideCloudDataSourceFactory.create(
							providesCloudDatabaseProvider));
			// Must come before the repository, migration helper and account-online lines, all of
			// which capture it.
			this.provideAccountPreferencesProvider = DoubleCheck.provider(
					AccountModule_ProvideAccountPreferencesFactory.create(contextProvider));
			// Plain factory: every get() yields a new PreferenceTool.
			this.preferenceToolProvider = PreferenceTool_Factory.create(contextProvider);
			// Depends on the unscoped preference factory. Because the helper itself is scoped,
			// that factory is consulted only when the helper is first built.
			this.appLocaleHelperProvider = DoubleCheck.provider(
					AppLocaleHelper_Factory.create(contextProvider, preferenceToolProvider));
			// Needs no inputs. It is scoped so every presenter that receives it gets the same
			// receiver.
			this.downloadReceiverProvider =
					DoubleCheck.provider(DownloadReceiver_Factory.create());
			// The recent-files database is kept apart from the cloud database and is likewise
			// created on first use.
			this.providesRecentDatabaseProvider =
					DoubleCheck.provider(DatabaseModule_ProvidesRecentDatabaseFactory.create(
							contextProvider));
			// Captures the recent database provider assigned just above.
			this.provideRecentDataSourceProvider = DoubleCheck.provider(
					DatabaseModule_ProvideRecentDataSourceFactory.create(providesRecentDatabaseProvider));
			// Must precede the repository and migration helper below, which capture this field.
			this.provideAccountManagerProvider =
					DoubleCheck.provider(AccountModule_ProvideAccountManagerFactory.create(contextProvider));
			// The repository combines the cloud data source, the account manager and the account
			// preferences. The login component reuses this provider rather than building its own.
			this.provideAccountRepositoryProvider = DoubleCheck.provider(
					AccountModule_ProvideAccountRepositoryFactory.create(provideCloudDataSourceProvider,
							provideAccountManagerProvider, provideAccountPreferencesProvider));
			// Gets the context plus the same three singletons as the repository, so migration
			// works on the same stores the repository uses.
			this.provideMigrationHelperProvider = DoubleCheck.provider(
					AccountModule_ProvideMigrationHelperFactory.create(contextProvider, provideCloudDataSourceProvider, provideAccountManagerProvider,
							provideAccountPreferencesProvider));
			// Needs no inputs. It is scoped so both room-order fragments get one instance.
			this.roomOrderHelperProvider =
					DoubleCheck.provider(RoomOrderHelper_Factory.create());
			// Must be assigned before any service getter runs, because okHttpClient reads it.
			this.provideCookieInterceptorProvider =
					DoubleCheck.provider(CoreModule_ProvideCookieInterceptorFactory.create());
			// Unscoped, so each get() queries the data source and preferences again. It must be
			// assigned before the Firebase tool and login client lines, which capture it.
			this.provideAccountOnlineProvider = AccountModule_ProvideAccountOnlineFactory.create(
					provideCloudDataSourceProvider, provideAccountPreferencesProvider);
			// Scoped. The first get() builds the tool, and later callers, CloudFileProvider and
			// DocsCloudPresenter among them, receive that same object.
			this.provideFirebaseToolProvider = DoubleCheck.provider(
					AppModule_ProvideFirebaseToolFactory.create(contextProvider,
							provideAccountOnlineProvider));
			// Unscoped. Every login data source get() goes through this factory with the context
			// and the account-online provider.
			this.provideLoginOkHttpClientProvider =
					CoreModule_ProvideLoginOkHttpClientFactory.create(contextProvider,
							provideAccountOnlineProvider);
		}

		@Override
		public LoginComponent.Factory loginComponent() {
			// Returns a new factory on each call, all bound to this component. Each create() on
			// such a factory then yields a separate login component.
			return new LoginComponentFactory(appComponentImpl);
		}

		@Override
		public Context getContext() {
			// Returns the builder's context unchanged.
			return context;
		}

		@Override
		public PreferenceTool getPreference() {
			// Returns a new instance per call, so callers never share a PreferenceTool object
			// through this component.
			return new PreferenceTool(context);
		}

		@Override
		public CountriesCodesTool getCountriesCodes() {
			// A new CountriesCodesTool is built per call; the phone and country-code screens each
			// get their own.
			return new CountriesCodesTool(context);
		}

		@Override
		public CacheTool getCacheTool() {
			// A new CacheTool is built per call from the context.
			return new CacheTool(context);
		}

		@Override
		public OperationsState getSectionsState() {
			// Returns a new state object per call. The inject methods below also give each
			// presenter its own OperationsState, so no operation state is shared through this
			// component.
			return new OperationsState();
		}

		@Override
		public LocalContentTools getContentTools() {
			// A new LocalContentTools is built per call; LocalFileProvider receives one through
			// this getter.
			return new LocalContentTools(context);
		}

		@Override
		public GlideTool getGlideTools() {
			// A new GlideTool is built per call; MediaAdapter and MediaImageFragment each get
			// their own.
			return new GlideTool(context);
		}

		@Override
		public CloudAccount getAccountOnline() {
			// Reads the current account afresh on each call by passing the scoped data source and
			// preferences to the module's provide method. Most service getters call this, so each
			// service binds to whichever account is current when it is requested.
			return AccountModule.INSTANCE.provideAccountOnline(
					provideCloudDataSourceProvider.get(), provideAccountPreferencesProvider.get());
		}

		@Override
		public AppLocaleHelper getAppLocaleHelper() {
			// Scoped: every call returns the same helper.
			return appLocaleHelperProvider.get();
		}

		@Override
		public ResourcesProvider getResourcesProvider() {
			// A new ResourcesProvider is built per call; FontManager and ErrorHandler each create
			// their own through here.
			return new ResourcesProvider(context);
		}

		@Override
		public FontManager getFontManager() {
			// Builds its own ResourcesProvider via getResourcesProvider, so each FontManager has a
			// separate one.
			return new FontManager(getResourcesProvider());
		}

		@Override
		public ThemePreferencesTools getThemePreferencesTools() {
			// A new ThemePreferencesTools is built per call from the context.
			return new ThemePreferencesTools(context);
		}

		@Override
		public ErrorHandler getErrorHandler() {
			// A new ErrorHandler is built per call over its own ResourcesProvider.
			return new ErrorHandler(getResourcesProvider());
		}

		@Override
		public DownloadReceiver getDownloadReceiver() {
			// Returns the same receiver that is injected into the cloud and storage presenters.
			return downloadReceiverProvider.get();
		}

		@Override
		public CloudDataSource getCloudDataSource() {
			// Same instance on every call, and the same one injected into presenters.
			return provideCloudDataSourceProvider.get();
		}

		@Override
		public RecentDataSource getRecentDataSource() {
			// Returns the shared recent-files data source used by every documents presenter.
			return provideRecentDataSourceProvider.get();
		}

		@Override
		public AddAccountHelper getAccountHelper() {
			// A new helper is built per call. It wraps the shared data source and repository, so
			// it works on the same account data as the rest of the component.
			return new AddAccountHelper(context, provideCloudDataSourceProvider.get(),
					provideAccountRepositoryProvider.get());
		}

		@Override
		public MigrationHelper getMigrationHelper() {
			// Scoped: every call returns the same migration helper.
			return provideMigrationHelperProvider.get();
		}

		@Override
		public RoomOrderHelper getRoomOrderHelper() {
			// Returns the same helper the room-order fragments receive.
			return roomOrderHelperProvider.get();
		}

		@Override
		public ShareService getShareService() {
			// A new service is built per call over a new OkHttpClient for the current account.
			return ShareModule_ProvideShareServiceFactory.provideShareService(getAccountOnline(),
					okHttpClient());
		}

		@Override
		public ManagerService getManagerService() {
			// The converter factory is also created per call. Together with okHttpClient(), this
			// gives every ManagerService it builds its own network stack.
			return ManagerModule_ProvideApiFactory.provideApi(managerModule,
					CoreModule_ProvideConverterFactoryFactory.provideConverterFactory(),
					okHttpClient(), getAccountOnline());
		}

		@Override
		public WebDavService getWebDavService() {
			// Unlike the other services, it takes the AccountManager instead of a client from
			// okHttpClient().
			return ManagerModule_ProvideWebDavServiceFactory
					.provideWebDavService(managerModule, getAccountOnline(),
							provideAccountManagerProvider.get());
		}

		@Override
		public RoomService getRoomService() {
			// Same pattern as getManagerService: the current account, a new converter factory and
			// a new client.
			return ManagerModule_ProvideRoomServiceFactory
					.provideRoomService(managerModule, getAccountOnline(),
							CoreModule_ProvideConverterFactoryFactory.provideConverterFactory(),
							okHttpClient());
		}

		@Override
		public ManagerRepository getManagerRepository() {
			// Calls getManagerService itself, so the repository gets its own service instance
			// rather than one shared with the caller.
			return ManagerModule_ProvideManagerRepositoryFactory
					.provideManagerRepository(managerModule, getAccountOnline(),
							getManagerService(), provideCloudDataSourceProvider.get());
		}

		@Override
		public CloudFileProvider getCloudFileProvider() {
			// Each call builds the whole chain. getManagerService makes one client, getRoomService
			// a second, and getManagerRepository a third through its own getManagerService, so one
			// CloudFileProvider brings three OkHttpClients, all bound to the account current at
			// this call. Only the account repository and the Firebase tool are shared objects.
			return new CloudFileProvider(context, getManagerService(),
					getRoomService(), getManagerRepository(), provideAccountRepositoryProvider.get(),
					provideFirebaseToolProvider.get());
		}

		@Override
		public LocalFileProvider getLocalFileProvider() {
			// Wraps a new LocalContentTools built from the context.
			return new LocalFileProvider(getContentTools());
		}

		@Override
		public RoomProvider getRoomProvider() {
			// Builds a new RoomProvider over a new RoomService, and so over a new client.
			return new RoomProvider(getRoomService());
		}

		@Override
		public WebDavFileProvider getWebDavFileProvider() {
			// Builds a new WebDavFileProvider over a new WebDAV service for the current account.
			return new WebDavFileProvider(getWebDavService(), context);
		}

		@Override
		public RecentFileProvider getRecentFileProvider() {
			// Builds one provider per storage kind on each call: cloud (with its three clients),
			// WebDAV, OneDrive, Google Drive and Dropbox. Only the account repository is shared
			// with other callers.
			return new RecentFileProvider(provideAccountRepositoryProvider.get(),
					getCloudFileProvider(), getWebDavFileProvider(), oneDriveFileProvider(),
					googleDriveFileProvider(), dropboxFileProvider());
		}

		@Override
		public SaveAccessSettingsUseCase getSaveAccessSettingsUseCase() {
			// A new use case is built per call over a new RoomProvider, so nothing is shared
			// between two use case instances.
			return new SaveAccessSettingsUseCase(getRoomProvider());
		}

		@Override
		public void inject(final EnterpriseLoginPresenter enterpriseSignInPresenter) {
			injectEnterpriseLoginPresenter(enterpriseSignInPresenter);
		}

		/**
		 * Login presenters receive five fields: the context, a new PreferenceTool, a new
		 * OperationsState and the shared cloud data source through the base injector, then the
		 * shared account preferences through the login-level injector.
		 */
		private EnterpriseLoginPresenter injectEnterpriseLoginPresenter(
				EnterpriseLoginPresenter instance) {
			BasePresenter_MembersInjector
					.injectContext(instance, contextProvider.get());
			BasePresenter_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			BasePresenter_MembersInjector
					.injectOperationsState(instance, new OperationsState());
			BasePresenter_MembersInjector
					.injectCloudDataSource(instance, provideCloudDataSourceProvider.get());
			BaseLoginPresenter_MembersInjector
					.injectAccountPreferences(instance, provideAccountPreferencesProvider.get());
			return instance;
		}

		@Override
		public void inject(final EnterpriseSmsPresenter enterpriseSmsPresenter) {
			injectEnterpriseSmsPresenter(enterpriseSmsPresenter);
		}

		/**
		 * Same five-field sequence as the enterprise login presenter.
		 */
		private EnterpriseSmsPresenter injectEnterpriseSmsPresenter(
				EnterpriseSmsPresenter instance) {
			BasePresenter_MembersInjector
					.injectContext(instance, contextProvider.get());
			BasePresenter_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			BasePresenter_MembersInjector
					.injectOperationsState(instance, new OperationsState());
			BasePresenter_MembersInjector
					.injectCloudDataSource(instance, provideCloudDataSourceProvider.get());
			BaseLoginPresenter_MembersInjector
					.injectAccountPreferences(instance, provideAccountPreferencesProvider.get());
			return instance;
		}

		@Override
		public void inject(final EnterpriseCreateLoginPresenter enterpriseCreateSignInPresenter) {
			injectEnterpriseCreateLoginPresenter(enterpriseCreateSignInPresenter);
		}

		/**
		 * Same five-field sequence; account preferences come from the shared scoped provider.
		 */
		private EnterpriseCreateLoginPresenter injectEnterpriseCreateLoginPresenter(
				EnterpriseCreateLoginPresenter instance) {
			BasePresenter_MembersInjector
					.injectContext(instance, contextProvider.get());
			BasePresenter_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			BasePresenter_MembersInjector
					.injectOperationsState(instance, new OperationsState());
			BasePresenter_MembersInjector
					.injectCloudDataSource(instance, provideCloudDataSourceProvider.get());
			BaseLoginPresenter_MembersInjector
					.injectAccountPreferences(instance, provideAccountPreferencesProvider.get());
			return instance;
		}

		@Override
		public void inject(final PersonalLoginPresenter personalSignInPresenter) {
			injectPersonalLoginPresenter(personalSignInPresenter);
		}

		/**
		 * Same five-field sequence as the other login presenters.
		 */
		private PersonalLoginPresenter injectPersonalLoginPresenter(
				PersonalLoginPresenter instance) {
			BasePresenter_MembersInjector
					.injectContext(instance, contextProvider.get());
			BasePresenter_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			BasePresenter_MembersInjector
					.injectOperationsState(instance, new OperationsState());
			BasePresenter_MembersInjector
					.injectCloudDataSource(instance, provideCloudDataSourceProvider.get());
			BaseLoginPresenter_MembersInjector
					.injectAccountPreferences(instance, provideAccountPreferencesProvider.get());
			return instance;
		}

		@Override
		public void inject(final PersonalSignUpPresenter personalSignUpPresenter) {
			injectPersonalSignUpPresenter(personalSignUpPresenter);
		}

		/**
		 * Same five-field sequence as the other login presenters.
		 */
		private PersonalSignUpPresenter injectPersonalSignUpPresenter(
				PersonalSignUpPresenter instance) {
			BasePresenter_MembersInjector
					.injectContext(instance, contextProvider.get());
			BasePresenter_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			BasePresenter_MembersInjector
					.injectOperationsState(instance, new OperationsState());
			BasePresenter_MembersInjector
					.injectCloudDataSource(instance, provideCloudDataSourceProvider.get());
			BaseLoginPresenter_MembersInjector
					.injectAccountPreferences(instance, provideAccountPreferencesProvider.get());
			return instance;
		}

		@Override
		public void inject(final EnterpriseSSOPresenter enterpriseSSOPresenter) {
			injectEnterpriseSSOPresenter(enterpriseSSOPresenter);
		}

		/**
		 * Same five-field sequence as the other login presenters.
		 */
		private EnterpriseSSOPresenter injectEnterpriseSSOPresenter(
				EnterpriseSSOPresenter instance) {
			BasePresenter_MembersInjector
					.injectContext(instance, contextProvider.get());
			BasePresenter_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			BasePresenter_MembersInjector
					.injectOperationsState(instance, new OperationsState());
			BasePresenter_MembersInjector
					.injectCloudDataSource(instance, provideCloudDataSourceProvider.get());
			BaseLoginPresenter_MembersInjector
					.injectAccountPreferences(instance, provideAccountPreferencesProvider.get());
			return instance;
		}

		@Override
		public void inject(final CountriesCodesFragment codesFragment) {
			injectCountriesCodesFragment(codesFragment);
		}

		/**
		 * Receives its own CountriesCodesTool built from the context.
		 */
		private CountriesCodesFragment injectCountriesCodesFragment(
				CountriesCodesFragment instance) {
			CountriesCodesFragment_MembersInjector
					.injectCountriesCodesTool(instance, getCountriesCodes());
			return instance;
		}

		@Override
		public void inject(final EnterprisePhoneFragment phoneFragment) {
			injectEnterprisePhoneFragment(phoneFragment);
		}

		/**
		 * Receives its own CountriesCodesTool, separate from the one given to
		 * CountriesCodesFragment.
		 */
		private EnterprisePhoneFragment injectEnterprisePhoneFragment(
				EnterprisePhoneFragment instance) {
			EnterprisePhoneFragment_MembersInjector
					.injectCountriesCodesTool(instance, getCountriesCodes());
			return instance;
		}

		@Override
		public void inject(final EnterpriseSmsFragment enterpriseSmsFragment) {
			injectEnterpriseSmsFragment(enterpriseSmsFragment);
		}

		/**
		 * Only a new PreferenceTool is set.
		 */
		private EnterpriseSmsFragment injectEnterpriseSmsFragment(
				EnterpriseSmsFragment instance) {
			EnterpriseSmsFragment_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			return instance;
		}

		@Override
		public void inject(final PasswordRecoveryPresenter passwordRecoveryPresenter) {
			injectPasswordRecoveryPresenter(passwordRecoveryPresenter);
		}

		/**
		 * Same five-field sequence as the other login presenters.
		 */
		private PasswordRecoveryPresenter injectPasswordRecoveryPresenter(
				PasswordRecoveryPresenter instance) {
			BasePresenter_MembersInjector
					.injectContext(instance, contextProvider.get());
			BasePresenter_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			BasePresenter_MembersInjector
					.injectOperationsState(instance, new OperationsState());
			BasePresenter_MembersInjector
					.injectCloudDataSource(instance, provideCloudDataSourceProvider.get());
			BaseLoginPresenter_MembersInjector
					.injectAccountPreferences(instance, provideAccountPreferencesProvider.get());
			return instance;
		}

		@Override
		public void inject(final OnlyOfficeCloudPresenter onlyOfficeCloudPresenter) {
			injectOnlyOfficeCloudPresenter(onlyOfficeCloudPresenter);
		}

		/**
		 * Gets only the four base fields. Unlike the login presenters, it receives no
		 * AccountPreferences.
		 */
		private OnlyOfficeCloudPresenter injectOnlyOfficeCloudPresenter(
				OnlyOfficeCloudPresenter instance) {
			BasePresenter_MembersInjector
					.injectContext(instance, contextProvider.get());
			BasePresenter_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			BasePresenter_MembersInjector
					.injectOperationsState(instance, new OperationsState());
			BasePresenter_MembersInjector
					.injectCloudDataSource(instance, provideCloudDataSourceProvider.get());
			return instance;
		}

		@Override
		public void inject(final MainActivityPresenter mainActivityPresenter) {
			injectMainActivityPresenter(mainActivityPresenter);
		}

		/**
		 * Gets the four base fields, then account preferences through its own injector instead of
		 * the login-level one.
		 */
		private MainActivityPresenter injectMainActivityPresenter(
				MainActivityPresenter instance) {
			BasePresenter_MembersInjector
					.injectContext(instance, contextProvider.get());
			BasePresenter_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			BasePresenter_MembersInjector
					.injectOperationsState(instance, new OperationsState());
			BasePresenter_MembersInjector
					.injectCloudDataSource(instance, provideCloudDataSourceProvider.get());
			MainActivityPresenter_MembersInjector
					.injectAccountPreferences(instance, provideAccountPreferencesProvider.get());
			return instance;
		}

		@Override
		public void inject(final DocsCloudPresenter onlyOfficePresenter) {
			injectDocsCloudPresenter(onlyOfficePresenter);
		}

		/**
		 * Gets the base documents fields plus the recent data source and a newly built
		 * CloudFileProvider, which brings three new clients. The download receiver and Firebase
		 * tool are the shared scoped instances.
		 */
		private DocsCloudPresenter injectDocsCloudPresenter(DocsCloudPresenter instance) {
			DocsBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
			DocsBasePresenter_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			DocsBasePresenter_MembersInjector
					.injectOperationsState(instance, new OperationsState());
			DocsBasePresenter_MembersInjector.injectCloudDataSource(instance,
					provideCloudDataSourceProvider.get());
			DocsBasePresenter_MembersInjector.injectRecentDataSource(instance,
					provideRecentDataSourceProvider.get());
			DocsBasePresenter_MembersInjector
					.injectFileProvider(instance, getCloudFileProvider());
			DocsCloudPresenter_MembersInjector
					.injectDownloadReceiver(instance, downloadReceiverProvider.get());
			DocsCloudPresenter_MembersInjector
					.injectFirebaseTool(instance, provideFirebaseToolProvider.get());
			return instance;
		}

		@Override
		public void inject(final DocsWebDavPresenter webDavPresenter) {
			injectDocsWebDavPresenter(webDavPresenter);
		}

		/**
		 * Same base documents fields; the file provider comes from getWebDavFileProvider, bound to
		 * the current account.
		 */
		private DocsWebDavPresenter injectDocsWebDavPresenter(DocsWebDavPresenter instance) {
			DocsBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
			DocsBasePresenter_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			DocsBasePresenter_MembersInjector
					.injectOperationsState(instance, new OperationsState());
			DocsBasePresenter_MembersInjector.injectCloudDataSource(instance,
					provideCloudDataSourceProvider.get());
			DocsBasePresenter_MembersInjector.injectRecentDataSource(instance,
					provideRecentDataSourceProvider.get());
			DocsBasePresenter_MembersInjector
					.injectFileProvider(instance, getWebDavFileProvider());
			return instance;
		}

		@Override
		public void inject(final DocsOnDevicePresenter docsOnDevicePresenter) {
			injectDocsOnDevicePresenter(docsOnDevicePresenter);
		}

		/**
		 * Same base documents fields; the file provider is a new LocalFileProvider.
		 */
		private DocsOnDevicePresenter injectDocsOnDevicePresenter(DocsOnDevicePresenter instance) {
			DocsBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
			DocsBasePresenter_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			DocsBasePresenter_MembersInjector
					.injectOperationsState(instance, new OperationsState());
			DocsBasePresenter_MembersInjector.injectCloudDataSource(instance,
					provideCloudDataSourceProvider.get());
			DocsBasePresenter_MembersInjector.injectRecentDataSource(instance,
					provideRecentDataSourceProvider.get());
			DocsBasePresenter_MembersInjector
					.injectFileProvider(instance, getLocalFileProvider());
			return instance;
		}

		@Override
		public void inject(final OperationDialogFragment operationDialogFragment) {
			injectOperationDialogFragment(operationDialogFragment);
		}

		/**
		 * Only the shared cloud data source is set.
		 */
		private OperationDialogFragment injectOperationDialogFragment(
				OperationDialogFragment instance) {
			OperationDialogFragment_MembersInjector
					.injectCloudDataSource(instance, provideCloudDataSourceProvider.get());
			return instance;
		}

		@Override
		public void inject(final WebViewerFragment webViewerFragment) {
			injectWebViewerFragment(webViewerFragment);
		}

		/**
		 * Only the shared cloud data source is set.
		 */
		private WebViewerFragment injectWebViewerFragment(WebViewerFragment instance) {
			WebViewerFragment_MembersInjector
					.injectCloudDataSource(instance, provideCloudDataSourceProvider.get());
			return instance;
		}

		/**
		 * The body is empty, so the interceptor is left unchanged.
		 */
		@Override
		public void inject(final WebDavInterceptor webDavInterceptor) {

		}

		@Override
		public void inject(final ExplorerAdapter explorerAdapter) {
			injectExplorerAdapter(explorerAdapter);
		}

		/**
		 * Sets the context and a new PreferenceTool.
		 */
		private ExplorerAdapter injectExplorerAdapter(ExplorerAdapter instance) {
			ExplorerAdapter_MembersInjector.injectContext(instance, contextProvider.get());
			ExplorerAdapter_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			return instance;
		}

		@Override
		public void inject(final MediaAdapter mediaAdapter) {
			injectMediaAdapter(mediaAdapter);
		}

		/**
		 * Gets a new GlideTool and CacheTool per injection, plus the shared context and cloud data
		 * source.
		 */
		private MediaAdapter injectMediaAdapter(MediaAdapter instance) {
			MediaAdapter_MembersInjector.injectContext(instance, contextProvider.get());
			MediaAdapter_MembersInjector.injectGlideTool(instance, getGlideTools());
			MediaAdapter_MembersInjector.injectCacheTool(instance, getCacheTool());
			MediaAdapter_MembersInjector
					.injectCloudDataSource(instance, provideCloudDataSourceProvider.get());
			return instance;
		}

		@Override
		public void inject(final CloudAccountPresenter accountsPresenter) {
			injectCloudAccountPresenter(accountsPresenter);
		}

		/**
		 * Gets the full login-presenter set, including account preferences through the login-level
		 * injector.
		 */
		private CloudAccountPresenter injectCloudAccountPresenter(
				CloudAccountPresenter instance) {
			BasePresenter_MembersInjector
					.injectContext(instance, contextProvider.get());
			BasePresenter_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			BasePresenter_MembersInjector
					.injectOperationsState(instance, new OperationsState());
			BasePresenter_MembersInjector
					.injectCloudDataSource(instance, provideCloudDataSourceProvider.get());
			BaseLoginPresenter_MembersInjector
					.injectAccountPreferences(instance, provideAccountPreferencesProvider.get());
			return instance;
		}

		@Override
		public void inject(final MainPagerPresenter mainPagerPresenter) {
			injectMainPagerPresenter(mainPagerPresenter);
		}

		/**
		 * Gets only the four base presenter fields.
		 */
		private MainPagerPresenter injectMainPagerPresenter(MainPagerPresenter instance) {
			BasePresenter_MembersInjector
					.injectContext(instance, contextProvider.get());
			BasePresenter_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			BasePresenter_MembersInjector
					.injectOperationsState(instance, new OperationsState());
			BasePresenter_MembersInjector
					.injectCloudDataSource(instance, provideCloudDataSourceProvider.get());
			return instance;
		}

		@Override
		public void inject(final DocsOneDrivePresenter docsOneDrivePresenter) {
			injectDocsOneDrivePresenter(docsOneDrivePresenter);
		}

		/**
		 * Storage presenters get the base documents fields and their own file provider, then the
		 * shared download receiver through the storage-level injector.
		 */
		private DocsOneDrivePresenter injectDocsOneDrivePresenter(
				DocsOneDrivePresenter instance) {
			DocsBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
			DocsBasePresenter_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			DocsBasePresenter_MembersInjector
					.injectOperationsState(instance, new OperationsState());
			DocsBasePresenter_MembersInjector.injectCloudDataSource(instance,
					provideCloudDataSourceProvider.get());
			DocsBasePresenter_MembersInjector.injectRecentDataSource(instance,
					provideRecentDataSourceProvider.get());
			DocsBasePresenter_MembersInjector
					.injectFileProvider(instance, oneDriveFileProvider());
			BaseStorageDocsPresenter_MembersInjector.injectDownloadReceiver(instance,
					downloadReceiverProvider.get());
			return instance;
		}

		/**
		 * The body is empty; the provider is left as passed.
		 */
		@Override
		public void inject(final OneDriveFileProvider oneDriveFileProvider) {

		}

		@Override
		public void inject(final DocsDropboxPresenter docsDropboxPresenter) {
			injectDocsDropboxPresenter(docsDropboxPresenter);
		}

		/**
		 * Same storage sequence, with a new Dropbox provider.
		 */
		private DocsDropboxPresenter injectDocsDropboxPresenter(
				DocsDropboxPresenter instance) {
			DocsBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
			DocsBasePresenter_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			DocsBasePresenter_MembersInjector
					.injectOperationsState(instance, new OperationsState());
			DocsBasePresenter_MembersInjector.injectCloudDataSource(instance,
					provideCloudDataSourceProvider.get());
			DocsBasePresenter_MembersInjector.injectRecentDataSource(instance,
					provideRecentDataSourceProvider.get());
			DocsBasePresenter_MembersInjector
					.injectFileProvider(instance, dropboxFileProvider());
			BaseStorageDocsPresenter_MembersInjector.injectDownloadReceiver(instance,
					downloadReceiverProvider.get());
			return instance;
		}

		@Override
		public void inject(final DocsGoogleDrivePresenter docsGoogleDrivePresenter) {
			injectDocsGoogleDrivePresenter(docsGoogleDrivePresenter);
		}

		/**
		 * Same storage sequence, with a new Google Drive provider.
		 */
		private DocsGoogleDrivePresenter injectDocsGoogleDrivePresenter(
				DocsGoogleDrivePresenter instance) {
			DocsBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
			DocsBasePresenter_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			DocsBasePresenter_MembersInjector
					.injectOperationsState(instance, new OperationsState());
			DocsBasePresenter_MembersInjector.injectCloudDataSource(instance,
					provideCloudDataSourceProvider.get());
			DocsBasePresenter_MembersInjector.injectRecentDataSource(instance,
					provideRecentDataSourceProvider.get());
			DocsBasePresenter_MembersInjector
					.injectFileProvider(instance, googleDriveFileProvider());
			BaseStorageDocsPresenter_MembersInjector.injectDownloadReceiver(instance,
					downloadReceiverProvider.get());
			return instance;
		}

		@Override
		public void inject(final AppSettingsFragment appSettingsFragment) {
			injectAppSettingsFragment(appSettingsFragment);
		}

		/**
		 * The fragment's PreferenceTool and the one inside the view model factory are separate
		 * objects, since each comes from its own getPreference call.
		 */
		private AppSettingsFragment injectAppSettingsFragment(AppSettingsFragment instance) {
			AppSettingsFragment_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			AppSettingsFragment_MembersInjector
					.injectInjectFactory(instance, appSettingsViewModelFactory());
			return instance;
		}

		/**
		 * The body is empty, so this method has no effect.
		 */
		@Override
		public void inject(final CloudsFragment cloudsFragment) {

		}

		@Override
		public void inject(final MediaVideoFragment mediaVideoFragment) {
			injectMediaVideoFragment(mediaVideoFragment);
		}

		/**
		 * Only the shared cloud data source is set.
		 */
		private MediaVideoFragment injectMediaVideoFragment(MediaVideoFragment instance) {
			MediaVideoFragment_MembersInjector
					.injectCloudDataSource(instance, provideCloudDataSourceProvider.get());
			return instance;
		}

		@Override
		public void inject(final MediaImageFragment mediaImageFragment) {
			injectMediaImageFragment(mediaImageFragment);
		}

		/**
		 * Gets a new GlideTool and the shared cloud data source.
		 */
		private MediaImageFragment injectMediaImageFragment(MediaImageFragment instance) {
			MediaImageFragment_MembersInjector.injectGlideTool(instance, getGlideTools());
			MediaImageFragment_MembersInjector
					.injectCloudDataSource(instance, provideCloudDataSourceProvider.get());
			return instance;
		}

		/**
		 * The body is empty, so the activity is left unchanged.
		 */
		@Override
		public void inject(final WebDavLoginActivity webDavLoginActivity) {

		}

		@Override
		public void inject(final WebDavStorageFragment webDavFragment) {

		}

		@Override
		public void inject(final ConnectPresenter settingsFragment) {
			injectConnectPresenter(settingsFragment);
		}

		/**
		 * Gets only the four base presenter fields.
		 */
		private ConnectPresenter injectConnectPresenter(ConnectPresenter instance) {
			BasePresenter_MembersInjector
					.injectContext(instance, contextProvider.get());
			BasePresenter_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			BasePresenter_MembersInjector
					.injectOperationsState(instance, new OperationsState());
			BasePresenter_MembersInjector
					.injectCloudDataSource(instance, provideCloudDataSourceProvider.get());
			return instance;
		}

		@Override
		public void inject(final PortalsActivity portalsActivity) {
			injectPortalsActivity(portalsActivity);
		}

		/**
		 * Only a new PreferenceTool is set.
		 */
		private PortalsActivity injectPortalsActivity(PortalsActivity instance) {
			PortalsActivity_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			return instance;
		}

		@Override
		public void inject(final DocsRecentPresenter docsRecentPresenter) {
			injectDocsRecentPresenter(docsRecentPresenter);
		}

		/**
		 * The file provider is the composite RecentFileProvider, so each injection builds all five
		 * storage providers. Account preferences arrive last through the recent-presenter
		 * injector.
		 */
		private DocsRecentPresenter injectDocsRecentPresenter(DocsRecentPresenter instance) {
			DocsBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
			DocsBasePresenter_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			DocsBasePresenter_MembersInjector
					.injectOperationsState(instance, new OperationsState());
			DocsBasePresenter_MembersInjector.injectCloudDataSource(instance,
					provideCloudDataSourceProvider.get());
			DocsBasePresenter_MembersInjector.injectRecentDataSource(instance,
					provideRecentDataSourceProvider.get());
			DocsBasePresenter_MembersInjector
					.injectFileProvider(instance, getRecentFileProvider());
			DocsRecentPresenter_MembersInjector
					.injectAccountPreferences(instance, provideAccountPreferencesProvider.get());
			return instance;
		}

		@Override
		public void inject(final PasscodeActivity passcodeActivity) {

		}

		@Override
		public void inject(final AuthPagerFragment authPagerFragment) {
			injectAuthPagerFragment(authPagerFragment);
		}

		/**
		 * Gets a new PreferenceTool and a new ResourcesProvider.
		 */
		private AuthPagerFragment injectAuthPagerFragment(AuthPagerFragment instance) {
			AuthPagerFragment_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			AuthPagerFragment_MembersInjector
					.injectResourcesProvider(instance, getResourcesProvider());
			return instance;
		}

		@Override
		public void inject(final EnterpriseAppAuthPresenter enterpriseAppAuthPresenter) {
			injectEnterpriseAppAuthPresenter(enterpriseAppAuthPresenter);
		}

		/**
		 * Same five-field sequence as the other login presenters.
		 */
		private EnterpriseAppAuthPresenter injectEnterpriseAppAuthPresenter(
				EnterpriseAppAuthPresenter instance) {
			BasePresenter_MembersInjector
					.injectContext(instance, contextProvider.get());
			BasePresenter_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			BasePresenter_MembersInjector
					.injectOperationsState(instance, new OperationsState());
			BasePresenter_MembersInjector
					.injectCloudDataSource(instance, provideCloudDataSourceProvider.get());
			BaseLoginPresenter_MembersInjector
					.injectAccountPreferences(instance, provideAccountPreferencesProvider.get());
			return instance;
		}

		@Override
		public void inject(final SelectPresenter selectPresenter) {
			injectSelectPresenter(selectPresenter);
		}

		/**
		 * Only the context is set; none of the base presenter fields are injected.
		 */
		private SelectPresenter injectSelectPresenter(SelectPresenter instance) {
			SelectPresenter_MembersInjector.injectContext(instance, contextProvider.get());
			return instance;
		}

		@Override
		public void inject(final WebDavSignInPresenter webDavSignInPresenter) {
			injectWebDavSignInPresenter(webDavSignInPresenter);
		}

		/**
		 * Gets only the four base fields; no account preferences are set.
		 */
		private WebDavSignInPresenter injectWebDavSignInPresenter(
				WebDavSignInPresenter instance) {
			BasePresenter_MembersInjector
					.injectContext(instance, contextProvider.get());
			BasePresenter_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			BasePresenter_MembersInjector
					.injectOperationsState(instance, new OperationsState());
			BasePresenter_MembersInjector
					.injectCloudDataSource(instance, provideCloudDataSourceProvider.get());
			return instance;
		}

		/**
		 * The body is empty; the same holds for the select, web token, Dropbox fragment, portal
		 * and view model variants that follow.
		 */
		@Override
		public void inject(final ConnectFragment connectFragment) {

		}

		@Override
		public void inject(final SelectFragment selectFragment) {

		}

		@Override
		public void inject(final WebTokenFragment webTokenFragment) {

		}

		@Override
		public void inject(final DocsDropboxFragment docsDropboxFragment) {

		}

		@Override
		public void inject(final EnterprisePortalFragment portalFragment) {

		}

		@Override
		public void inject(final EnterprisePortalViewModel enterprisePortalViewModel) {

		}

		@Override
		public void inject(final EnterpriseCreateValidateViewModel enterpriseCreateValidateViewModel) {

		}

		@Override
		public void inject(final RemoteUrlViewModel remoteUrlViewModel) {

		}

		@Override
		public void inject(final EnterprisePhoneViewModel viewModel) {
			injectEnterprisePhoneViewModel(viewModel);
		}

		/**
		 * Gets its own CountriesCodesTool and a new PreferenceTool.
		 */
		private EnterprisePhoneViewModel injectEnterprisePhoneViewModel(
				EnterprisePhoneViewModel instance) {
			EnterprisePhoneViewModel_MembersInjector
					.injectCountriesCodesTool(instance, getCountriesCodes());
			EnterprisePhoneViewModel_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			return instance;
		}

		@Override
		public void inject(final ExplorerContextViewModel viewModel) {
			injectExplorerContextViewModel(viewModel);
		}

		/**
		 * Only a new PreferenceTool is set.
		 */
		private ExplorerContextViewModel injectExplorerContextViewModel(
				ExplorerContextViewModel instance) {
			ExplorerContextViewModel_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			return instance;
		}

		@Override
		public void inject(final PersonalPortalFragment personalPortalFragment) {

		}

		@Override
		public void inject(final EnterpriseSignInFragment signInFragment) {

		}

		/**
		 * The body is empty, so the fragment is left unchanged.
		 */
		@Override
		public void inject(final DocsBaseFragment docsBaseFragment) {

		}

		@Override
		public void inject(final DocsOperationSectionFragment docsOperationSectionFragment) {

		}

		@Override
		public void inject(final BaseFilterPresenter baseFilterPresenter) {
			injectBaseFilterPresenter(baseFilterPresenter);
		}

		/**
		 * Gets only the four base presenter fields.
		 */
		private BaseFilterPresenter injectBaseFilterPresenter(BaseFilterPresenter instance) {
			BasePresenter_MembersInjector
					.injectContext(instance, contextProvider.get());
			BasePresenter_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			BasePresenter_MembersInjector
					.injectOperationsState(instance, new OperationsState());
			BasePresenter_MembersInjector
					.injectCloudDataSource(instance, provideCloudDataSourceProvider.get());
			return instance;
		}

		@Override
		public void inject(final FilterAuthorPresenter filterAuthorPresenter) {
			injectFilterAuthorPresenter(filterAuthorPresenter);
		}

		/**
		 * Gets only the four base presenter fields, each obtained fresh except the shared data
		 * source and context.
		 */
		private FilterAuthorPresenter injectFilterAuthorPresenter(
				FilterAuthorPresenter instance) {
			BasePresenter_MembersInjector
					.injectContext(instance, contextProvider.get());
			BasePresenter_MembersInjector
					.injectPreferenceTool(instance, getPreference());
			BasePresenter_MembersInjector
					.injectOperationsState(instance, new OperationsState());
			BasePresenter_MembersInjector
					.injectCloudDataSource(instance, provideCloudDataSourceProvider.get());
			return instance;
		}

		@Override
		public void inject(final RoomOrderDialogFragment roomOrderDialogFragment) {
			injectRoomOrderDialogFragment(roomOrderDialogFragment);
		}

		private RoomOrderDialogFragment injectRoomOrderDialogFragment(
				RoomOrderDialogFragment instance) {
			// Receives the scoped helper, the same object the room-order fragment gets.
			RoomOrderDialogFragment_MembersInjector
					.injectRoomOrderHelper(instance, roomOrderHelperProvider.get());
			return instance;
		}

		@Override
		public void inject(final RoomOrderFragment roomOrderFragment) {
			injectRoomOrderFragment(roomOrderFragment);
		}

		private RoomOrderFragment injectRoomOrderFragment(RoomOrderFragment instance) {
			// Receives the same scoped helper as the room-order dialog fragment.
			RoomOrderFragment_MembersInjector
					.injectRoomOrderHelper(instance, roomOrderHelperProvider.get());
			return instance;
		}
	}

	/**
	 * Keeps the parent component so every login component it creates can reach the parent's scoped
	 * providers.
	 */
	private static final class LoginComponentFactory implements LoginComponent.Factory {
		private final AppComponentImpl appComponentImpl;

		private LoginComponentFactory(AppComponentImpl appComponentImpl) {
			this.appComponentImpl = appComponentImpl;
		}

		@Override
		public LoginComponent create(final CloudPortal cloudPortalParam,
				final boolean isGooglePlayServicesAvailableParam) {
			// The primitive is boxed to a non-null Boolean here, so this check passes for both
			// true and false.
			Preconditions.checkNotNull(isGooglePlayServicesAvailableParam);
			// Each create() makes a new LoginModule and a new login component, so two calls never
			// share login repositories.
			return new LoginComponentImpl(appComponentImpl, new LoginModule(), cloudPortalParam,
					isGooglePlayServicesAvailableParam);
		}
	}

	/**
	 * A per-portal graph. Its repositories are scoped to this instance; its data sources are
	 * unscoped and are read only when the matching repository is first built.
	 */
	private static final class LoginComponentImpl implements LoginComponent {
		private final AppComponentImpl appComponentImpl;

		/**
		 * May be null, since the portal provider below accepts null.
		 */
		private final CloudPortal cloudPortal;

		private final LoginComponentImpl loginComponentImpl = this;

		Provider<CloudPortal> cloudPortalProvider;

		Provider<CloudLoginDataSource> provideLoginDataSourceProvider;

		Provider<Boolean> isGooglePlayServicesAvailableProvider;

		Provider<CloudLoginRepository> provideLoginRepositoryProvider;

		Provider<GoogleLoginDataSource> provideGoogleLoginDataSourceProvider;

		Provider<GoogleLoginRepository> provideGoogleLoginRepositoryProvider;

		Provider<DropboxLoginDataSource> provideDropboxLoginDataSourceProvider;

		Provider<DropboxLoginRepository> provideDropboxLoginRepositoryProvider;

		Provider<OnedriveLoginDataSource> provideOnedriveLoginDataSourceProvider;

		Provider<OnedriveLoginRepository> provideOnedriveLoginRepositoryProvider;

		Provider<WebdavLoginDataSource> provideWebdavLoginDataSourceProvider;

		Provider<WebdavLoginRepository> provideWebdavLoginRepositoryProvider;

		LoginComponentImpl(AppComponentImpl appComponentImpl,
				final LoginModule loginModuleParam, final CloudPortal cloudPortalParam,
				final Boolean isGooglePlayServicesAvailableParam) {
			// Keeps the parent so initialize can capture its login client and account repository
			// providers.
			this.appComponentImpl = appComponentImpl;
			this.cloudPortal = cloudPortalParam;
			initialize(loginModuleParam, cloudPortalParam, isGooglePlayServicesAvailableParam);
		}

		private void initialize(final LoginModule loginModuleParam,
				final CloudPortal cloudPortalParam,
				final Boolean isGooglePlayServicesAvailableParam) {
			// createNullable accepts a null portal, which InstanceFactory.create would reject.
			this.cloudPortalProvider = InstanceFactory.createNullable(cloudPortalParam);
			// The cloud login data source combines a new JSON factory, the parent's unscoped login
			// client provider and this component's portal.
			this.provideLoginDataSourceProvider =
					LoginNetworkModule_ProvideLoginDataSourceFactory.create(
							CoreModule_ProvideJsonFactory.create(),
							appComponentImpl.provideLoginOkHttpClientProvider, cloudPortalProvider);
			// create rejects null, but the boxed flag from create() is never null.
			this.isGooglePlayServicesAvailableProvider =
					InstanceFactory.create(isGooglePlayServicesAvailableParam);
			// Built once per login component from the portal, the data source, the parent's shared
			// account repository and the Play Services flag.
			this.provideLoginRepositoryProvider = DoubleCheck.provider(
					LoginModule_ProvideLoginRepositoryFactory.create(loginModuleParam,
							cloudPortalProvider, provideLoginDataSourceProvider,
							appComponentImpl.provideAccountRepositoryProvider,
							isGooglePlayServicesAvailableProvider));
			// Google, Dropbox and OneDrive data sources take only a JSON factory and the login
			// client; no portal.
			this.provideGoogleLoginDataSourceProvider =
					LoginNetworkModule_ProvideGoogleLoginDataSourceFactory.create(
							CoreModule_ProvideJsonFactory.create(),
							appComponentImpl.provideLoginOkHttpClientProvider);
			// Scoped to this login component and backed by the parent's account repository.
			this.provideGoogleLoginRepositoryProvider = DoubleCheck.provider(
					LoginModule_ProvideGoogleLoginRepositoryFactory.create(loginModuleParam,
							provideGoogleLoginDataSourceProvider,
							appComponentImpl.provideAccountRepositoryProvider));
			// Same inputs as the Google data source, with its own JSON factory instance.
			this.provideDropboxLoginDataSourceProvider =
					LoginNetworkModule_ProvideDropboxLoginDataSourceFactory.create(
							CoreModule_ProvideJsonFactory.create(),
							appComponentImpl.provideLoginOkHttpClientProvider);
			// Scoped to this login component and backed by the parent's account repository.
			this.provideDropboxLoginRepositoryProvider = DoubleCheck.provider(
					LoginModule_ProvideDropboxLoginRepositoryFactory.create(loginModuleParam,
							provideDropboxLoginDataSourceProvider,
							appComponentImpl.provideAccountRepositoryProvider));
			// Same inputs as the Google data source, with its own JSON factory instance.
			this.provideOnedriveLoginDataSourceProvider =
					LoginNetworkModule_ProvideOnedriveLoginDataSourceFactory.create(
							CoreModule_ProvideJsonFactory.create(),
							appComponentImpl.provideLoginOkHttpClientProvider);
			// Scoped to this login component and backed by the parent's account repository.
			this.provideOnedriveLoginRepositoryProvider = DoubleCheck.provider(
					LoginModule_ProvideOnedriveLoginRepositoryFactory.create(loginModuleParam,
							provideOnedriveLoginDataSourceProvider,
							appComponentImpl.provideAccountRepositoryProvider));
			// The WebDAV data source takes only the login client, with no JSON factory.
			this.provideWebdavLoginDataSourceProvider =
					LoginNetworkModule_ProvideWebdavLoginDataSourceFactory.create(
							appComponentImpl.provideLoginOkHttpClientProvider);
			// Scoped to this login component; like the others, it writes through the parent's
			// account repository.
			this.provideWebdavLoginRepositoryProvider = DoubleCheck.provider(
					LoginModule_ProvideWebdavLoginRepositoryFactory.create(loginModuleParam,
							provideWebdavLoginDataSourceProvider,
							appComponentImpl.provideAccountRepositoryProvider));
		}

		@Override
		public CloudPortal getCurrentPortal() {
			// Returns the portal passed to create(), possibly null.
			return cloudPortal;
		}

		@Override
		public AccountRepository getAccountRepository() {
			// Returns the parent's scoped repository, the same object every login repository here
			// was built with.
			return appComponentImpl.provideAccountRepositoryProvider.get();
		}

		@Override
		public CloudLoginRepository getCloudLoginRepository() {
			// The first call builds the repository; later calls on this login component return
			// that same object.
			return provideLoginRepositoryProvider.get();
		}

		@Override
		public GoogleLoginRepository getGoogleLoginRepository() {
			// Built on the first call, then reused for this login component only.
			return provideGoogleLoginRepositoryProvider.get();
		}

		@Override
		public DropboxLoginRepository getDropboxLoginRepository() {
			// Built on the first call, then reused for this login component only.
			return provideDropboxLoginRepositoryProvider.get();
		}

		@Override
		public OnedriveLoginRepository getOnedriveLoginRepository() {
			// Built on the first call, then reused for this login component only.
			return provideOnedriveLoginRepositoryProvider.get();
		}

		@Override
		public WebdavLoginRepository getWebdavLoginRepository() {
			// Built on the first call, then reused for this login component only.
			return provideWebdavLoginRepositoryProvider.get();
		}
	}
}
