/*
 * Builds the app's object graph by hand and hands objects out through getters and inject methods.
 * A builder takes an Android Context and creates a ManagerComponentImpl, which sets up every
 * provider once, in dependency order, in initialize. Its inject methods then set fields on
 * presenters, fragments, activities, workers and services. Providers wrapped in DoubleCheck hand
 * out one cached instance for the component's life, such as the databases, data sources, account
 * repository, task manager and settings store. The current account, tokens, HTTP clients and
 * network services are rebuilt on every call, so they follow whichever account is online at that
 * moment. Two child components reuse the parent's cached providers: a messenger component that
 * fills MessengerService, and a login component made per portal that caches one login repository
 * per storage type.
 */
package t7;

import android.content.Context;

import app.documents.core.account.AccountManager;
import app.documents.core.account.AccountPreferences;
import app.documents.core.account.AccountRepository;
import app.documents.core.account.AddAccountHelper;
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
import app.documents.core.di.dagger.AccountModule_ProvideOwnCloudTokenDataSourceFactory;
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
import app.documents.core.di.dagger.LoginModule_ProvideOwnCloudLoginRepositoryFactory;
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
import app.documents.core.login.OwnCloudLoginRepository;
import app.documents.core.login.WebdavLoginRepository;
import app.documents.core.manager.ManagerRepository;
import app.documents.core.model.cloud.CloudAccount;
import app.documents.core.model.cloud.CloudPortal;
import app.documents.core.network.common.authenticators.OwnCloudTokenAuthenticator;
import app.documents.core.network.common.interceptors.BaseInterceptor;
import app.documents.core.network.common.interceptors.CookieInterceptor;
import app.documents.core.network.login.LoginNetworkModule_ProvideDropboxLoginDataSourceFactory;
import app.documents.core.network.login.LoginNetworkModule_ProvideGoogleLoginDataSourceFactory;
import app.documents.core.network.login.LoginNetworkModule_ProvideLoginDataSourceFactory;
import app.documents.core.network.login.LoginNetworkModule_ProvideOnedriveLoginDataSourceFactory;
import app.documents.core.network.login.LoginNetworkModule_ProvideOwnCloudLoginDataSourceFactory;
import app.documents.core.network.login.LoginNetworkModule_ProvideWebdavLoginDataSourceFactory;
import app.documents.core.network.login.owncloud.OwnCloudTokenDataSource;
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
import app.documents.shared.MessengerService;
import app.editors.manager.mvp.presenters.filter.BaseFilterPresenter;
import app.editors.manager.mvp.presenters.filter.FilterAuthorPresenter;
import app.editors.manager.mvp.presenters.login.EnterpriseAppAuthPresenter;
import app.editors.manager.mvp.presenters.login.EnterpriseLoginPresenter;
import app.editors.manager.mvp.presenters.login.EnterpriseSSOPresenter;
import app.editors.manager.mvp.presenters.login.EnterpriseSmsPresenter;
import app.editors.manager.mvp.presenters.login.OnlyOfficeCloudPresenter;
import app.editors.manager.mvp.presenters.login.PasswordRecoveryPresenter;
import app.editors.manager.mvp.presenters.login.PersonalLoginPresenter;
import app.editors.manager.mvp.presenters.login.PersonalSignUpPresenter;
import app.editors.manager.mvp.presenters.login.WebDavSignInPresenter;
import app.editors.manager.mvp.presenters.main.CloudAccountPresenter;
import app.editors.manager.mvp.presenters.main.DocsCloudPresenter;
import app.editors.manager.mvp.presenters.main.DocsOnDevicePresenter;
import app.editors.manager.mvp.presenters.main.DocsRecentPresenter;
import app.editors.manager.mvp.presenters.main.DocsWebDavPresenter;
import app.editors.manager.mvp.presenters.main.MainActivityPresenter;
import app.editors.manager.mvp.presenters.main.MainPagerPresenter;
import app.editors.manager.mvp.presenters.storage.ConnectPresenter;
import app.editors.manager.mvp.presenters.storage.SelectPresenter;
import app.editors.manager.mvp.presenters.storages.DocsDropboxPresenter;
import app.editors.manager.mvp.presenters.storages.DocsGoogleDrivePresenter;
import app.editors.manager.mvp.presenters.storages.DocsOneDrivePresenter;
import app.editors.manager.ui.activities.login.PortalsActivity;
import app.editors.manager.ui.activities.login.WebDavLoginActivity;
import app.editors.manager.ui.dialogs.fragments.OperationDialogFragment;
import app.editors.manager.ui.dialogs.fragments.OperationDialogFragment_MembersInjector;
import app.editors.manager.ui.fragments.login.AuthFragment;
import app.editors.manager.ui.fragments.login.CloudLoginFragment;
import app.editors.manager.ui.fragments.login.EnterpriseSignInFragment;
import app.editors.manager.ui.fragments.login.EnterpriseSignUpFragment;
import app.editors.manager.ui.fragments.login.EnterpriseSmsFragment;
import app.editors.manager.ui.fragments.login.PersonalPortalFragment;
import app.editors.manager.ui.fragments.main.CloudAccountFragment;
import app.editors.manager.ui.fragments.main.MainPagerFragment;
import app.editors.manager.ui.fragments.storage.ConnectFragment;
import app.editors.manager.ui.fragments.storage.SelectFragment;
import app.editors.manager.ui.fragments.storage.WebTokenFragment;
import app.editors.manager.ui.fragments.storages.DocsDropboxFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import h8.ExplorerStack;

import ia.AccountDialogFragment;
import ia.AccountsFragment;
import ia.AccountsFragment_MembersInjector;
import ia.ProfileFragment;

import j8.BasePresenter_MembersInjector;

import j9.AuthFragment_MembersInjector;
import j9.CloudLoginFragment_MembersInjector;
import j9.EnterpriseSignUpFragment_MembersInjector;
import j9.EnterpriseSmsFragment_MembersInjector;

import ja.FileActionHelper;
import ja.SettingsFragment;
import ja.SettingsFragment_MembersInjector;
import ja.StorageFragment;
import ja.StorageFragment_MembersInjector;

import k8.BaseFilterPresenter_MembersInjector;

import app.forms.filling.CloudAccountFragment_MembersInjector;

import ka.HostSettings;
import ka.HostSettingsFactory;

import l8.BaseLoginPresenter_MembersInjector;

import app.debug2.DocsFragment;
import app.debug2.DocsFragment_MembersInjector;

import m8.DocsBasePresenter_MembersInjector;
import m8.DocsCloudPresenter_MembersInjector;
import m8.MainActivityPresenter_MembersInjector;

import app.documents.sharing.MessengerService_MembersInjector;

import n8.SelectPresenter_MembersInjector;

import n9.FileWorker;
import n9.FileWorker_MembersInjector;
import n9.RecentLoader;
import n9.RecentLoader_MembersInjector;

import o7.MessengerComponent;

import o8.BaseStorageDocsPresenter_MembersInjector;

import okhttp3.OkHttpClient;

import r9.StorageLoginFragment;
import r9.StorageLoginFragment_MembersInjector;
import r9.StorageTokenFragment;
import r9.StorageTokenFragment_MembersInjector;

import app.cloud.DropboxFileProviderFactory;
import app.cloud.FirebaseToolFactory;
import app.cloud.GoogleDriveFileProviderFactory;
import app.cloud.OneDriveFileProviderFactory;
import app.cloud.SettingsStoreFactory;

import v8.PortalsActivity_MembersInjector;

import app.files.ContextTools;
import app.files.LocalFileTools;
import app.files.ResourcesProvider;
import app.files.SystemProvider;

import x7.TaskManager;
import x7.TaskManagerFactory;

import x8.ApiTaskRunner;
import x8.ApiTaskRunner_MembersInjector;
import x8.NetworkTask;
import x8.NetworkTask_MembersInjector;

import y7.AccountLoader;
import y7.AccountLoaderFactory;
import y7.AccountSettingsFactory;
import y7.ErrorHandler;
import y7.FileTool;
import y7.LoginHelper;
import y7.MessageHandler;
import y7.NetworkHandler;
import y7.SettingsStore;

import z7.RoomInteractor;

/**
 * Reached only through builder(). The outer class holds no state; all state lives in the nested
 * component classes.
 */
public abstract class DaggerManagerComponent {

	/**
	 * Returns a new builder on each call. setContext must be called on it before build(), or build
	 * fails.
	 */
	public static ManagerComponent.Builder builder() {
		return new Builder();
	}

	/**
	 * Collects the one required input. A missing context shows up early, either as a
	 * NullPointerException in setContext or as an IllegalStateException in build.
	 */
	private static final class Builder implements ManagerComponent.Builder {
		/**
		 * Stays null until setContext runs; build checks it before creating the component.
		 */
		private Context setContext;

		@Override
		public Builder setContext(Context context) {
			// checkNotNull throws on a null context, so once this line completes the field is
			// never null.
			setContext = Preconditions.checkNotNull(context);
			return this;
		}

		@Override
		public ManagerComponent build() {
			// Throws IllegalStateException naming Context when setContext was never called on this
			// builder.
			Preconditions.checkBuilderRequirement(setContext, Context.class);
			// Each build makes a new ManagerModule and a new component with its own cached
			// singletons. Two components built this way share no instances, not even databases or
			// preferences.
			return new ManagerComponentImpl(
					new ManagerModule(),
					setContext);
		}
	}

	/**
	 * Root of the graph. The raw Provider fields are assigned only in initialize, and every get()
	 * result is cast to the type its caller expects. The fields are package-private so the child
	 * components can reach them: LoginComponentImpl reads loginOkHttpClientProvider and
	 * accountRepositoryProvider, and MessengerComponentImpl reads accountRepositoryProvider.
	 */
	private static final class ManagerComponentImpl implements ManagerComponent {
		/**
		 * Returns the context passed to build. It is the root input that most factories in
		 * initialize take.
		 */
		Provider contextProvider;
		Provider accountPreferencesProvider;
		Provider cloudDatabaseProvider;
		Provider cloudDataSourceProvider;
		/**
		 * Not cached. Each get makes a new settings object; in this component its only consumer is
		 * the account loader factory.
		 */
		Provider accountSettingsProvider;
		Provider accountLoaderProvider;
		Provider taskManagerProvider;
		Provider recentDatabaseProvider;
		Provider recentDataSourceProvider;
		Provider accountManagerProvider;
		Provider accountRepositoryProvider;
		Provider migrationHelperProvider;
		Provider hostProvider;
		Provider cookieInterceptorProvider;
		/**
		 * Not cached. Each get asks the factory again with the cached cloud data source and
		 * preferences, rather than reusing an earlier result.
		 */
		Provider accountOnlineProvider;
		/**
		 * Not cached, so each get builds a new login client. The login component's data sources
		 * also draw from this provider.
		 */
		Provider loginOkHttpClientProvider;
		Provider ownCloudTokenDataSourceProvider;
		Provider firebaseToolProvider;
		Provider settingsStoreProvider;
		/**
		 * Handed to the child component factories so they can reach this component's providers and
		 * helper methods.
		 */
		private final ManagerComponentImpl componentImpl = this;
		/**
		 * The same object that contextProvider returns. The inject helpers and getters pass it
		 * straight into context-bound helpers.
		 */
		private final Context context;
		/**
		 * The object whose methods build the manager, room and WebDAV services and the ownCloud
		 * authenticator. Builder.build creates a new one for each component.
		 */
		private final ManagerModule managerModule;

		/**
		 * Stores both inputs and then creates the providers. Each provider defers its own work to
		 * its first get.
		 */
		ManagerComponentImpl(ManagerModule managerModuleParam, Context contextParam) {
			context = contextParam;
			managerModule = managerModuleParam;
			initialize(managerModuleParam, contextParam);
		}

		/**
		 * Order matters here. Each factory receives the provider fields it depends on as they
		 * stand at that moment, so a field must be assigned before any line that passes it. For
		 * example, moving cloudDatabaseProvider below cloudDataSourceProvider would hand a null
		 * provider to the data source factory.
		 */
		private void initialize(ManagerModule managerModuleParam, Context contextParam) {
			// InstanceFactory.create rejects null; build has already made sure the context is set.
			this.contextProvider = InstanceFactory.create(contextParam);
			// Cached, so the preferences and the cloud database are each created once and shared
			// by every consumer.
			this.accountPreferencesProvider =
					DoubleCheck.provider(AccountModule_ProvideAccountPreferencesFactory.create(contextProvider));
			this.cloudDatabaseProvider =
					DoubleCheck.provider(DatabaseModule_ProvidesCloudDatabaseFactory.create(contextProvider));
			// Both the database and this data source are cached, so one database backs every
			// CloudDataSource handed out by this component.
			this.cloudDataSourceProvider =
					DoubleCheck.provider(DatabaseModule_ProvideCloudDataSourceFactory.create(cloudDatabaseProvider));
			this.accountSettingsProvider = AccountSettingsFactory.create(contextProvider);
			// Cached, so whatever settings object the factory draws on first use stays with the
			// loader for the component's life.
			this.accountLoaderProvider =
					DoubleCheck.provider(
							AccountLoaderFactory.create(contextProvider, accountSettingsProvider));
			// Takes no inputs. Being cached, the same task manager goes to DocsCloudPresenter, to
			// the storage presenters and to getTaskManager.
			this.taskManagerProvider = DoubleCheck.provider(TaskManagerFactory.create());
			// A database separate from the cloud one, feeding its own cached recent data source.
			this.recentDatabaseProvider =
					DoubleCheck.provider(DatabaseModule_ProvidesRecentDatabaseFactory.create(contextProvider));
			this.recentDataSourceProvider =
					DoubleCheck.provider(DatabaseModule_ProvideRecentDataSourceFactory.create(recentDatabaseProvider));
			// Cached and built from the context. It feeds the account repository, the migration
			// helper, the token and the WebDAV service.
			this.accountManagerProvider =
					DoubleCheck.provider(AccountModule_ProvideAccountManagerFactory.create(contextProvider));
			// Built from three cached inputs and cached itself, so it always works with the same
			// data source, manager and preferences. The messenger and login components share this
			// same instance.
			this.accountRepositoryProvider =
					DoubleCheck.provider(
							AccountModule_ProvideAccountRepositoryFactory.create(
									cloudDataSourceProvider, accountManagerProvider, accountPreferencesProvider));
			// Takes the same four cached inputs as the repository and is cached in turn.
			this.migrationHelperProvider =
					DoubleCheck.provider(
							AccountModule_ProvideMigrationHelperFactory.create(
									contextProvider,
									cloudDataSourceProvider,
									accountManagerProvider,
									accountPreferencesProvider));
			// One HostSettings instance, injected into both StorageLoginFragment and
			// StorageTokenFragment.
			this.hostProvider = DoubleCheck.provider(HostSettingsFactory.create());
			// Cached, so every client from getOkHttpClient shares one cookie interceptor. The base
			// interceptor, by contrast, is rebuilt for each client.
			this.cookieInterceptorProvider = DoubleCheck.provider(CoreModule_ProvideCookieInterceptorFactory.create());
			// Built from the same two cached inputs that getAccountOnline passes to the module
			// directly.
			this.accountOnlineProvider =
					AccountModule_ProvideAccountOnlineFactory.create(
							cloudDataSourceProvider, accountPreferencesProvider);
			// The login client depends on the online-account provider, so a new client is made per
			// get.
			this.loginOkHttpClientProvider =
					CoreModule_ProvideLoginOkHttpClientFactory.create(
							contextProvider, accountOnlineProvider);
			// Cached, so the login client built on its first get stays with the token data source
			// for the component's life. getOwnCloudTokenDataSource and the authenticator both read
			// this instance.
			this.ownCloudTokenDataSourceProvider =
					DoubleCheck.provider(
							AccountModule_ProvideOwnCloudTokenDataSourceFactory.create(
									CoreModule_ProvideJsonFactory.create(), loginOkHttpClientProvider));
			// Cached and built from the context and the online-account provider. It goes to
			// DocsCloudPresenter and to every CloudFileProvider.
			this.firebaseToolProvider =
					DoubleCheck.provider(FirebaseToolFactory.create(contextProvider, accountOnlineProvider));
			// One settings store, shared by the filter presenter and every docs presenter.
			this.settingsStoreProvider = DoubleCheck.provider(SettingsStoreFactory.create());
		}

		/**
		 * Each call builds a new NetworkHandler and a new FileActionHelper. The helper makes its
		 * own handler, so the fragment and its helper hold different NetworkHandler instances.
		 */
		private DocsFragment injectDocsFragment(DocsFragment instance) {
			DocsFragment_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			DocsFragment_MembersInjector.injectFileActionHelper(instance, getFileActionHelper());
			return instance;
		}

		/**
		 * Both values are new on each call and wrap the component's context.
		 */
		private AuthFragment injectAuthFragment(AuthFragment instance) {
			AuthFragment_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			AuthFragment_MembersInjector.injectResourcesProvider(instance, getResourcesProvider());
			return instance;
		}

		/**
		 * The first four steps are the base presenter set that many helpers below repeat. Each
		 * presenter gets its own new ExplorerStack, so navigation state is never shared between
		 * presenters, while the cloud data source and the settings store are the cached instances.
		 */
		private BaseFilterPresenter injectBaseFilterPresenter(BaseFilterPresenter instance) {
			BasePresenter_MembersInjector.injectContext(instance, context);
			BasePresenter_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			BasePresenter_MembersInjector.injectExplorerStack(instance, new ExplorerStack());
			BasePresenter_MembersInjector.injectCloudDataSource(instance, (CloudDataSource) cloudDataSourceProvider.get());
			BaseFilterPresenter_MembersInjector.injectSettingsStore(instance, (SettingsStore) settingsStoreProvider.get());
			return instance;
		}

		/**
		 * The base set plus the cached preferences, set through the login presenter injector.
		 */
		private CloudAccountPresenter injectCloudAccountPresenter(CloudAccountPresenter instance) {
			BasePresenter_MembersInjector.injectContext(instance, context);
			BasePresenter_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			BasePresenter_MembersInjector.injectExplorerStack(instance, new ExplorerStack());
			BasePresenter_MembersInjector.injectCloudDataSource(instance, (CloudDataSource) cloudDataSourceProvider.get());
			BaseLoginPresenter_MembersInjector.injectAccountPreferences(instance,
					(AccountPreferences) accountPreferencesProvider.get());
			return instance;
		}

		/**
		 * Only the base set: context, a new handler, a new stack and the cached cloud data source.
		 */
		private ConnectPresenter injectConnectPresenter(ConnectPresenter instance) {
			BasePresenter_MembersInjector.injectContext(instance, context);
			BasePresenter_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			BasePresenter_MembersInjector.injectExplorerStack(instance, new ExplorerStack());
			BasePresenter_MembersInjector.injectCloudDataSource(instance, (CloudDataSource) cloudDataSourceProvider.get());
			return instance;
		}

		/**
		 * Only a LoginHelper, newly built around the context.
		 */
		private CloudLoginFragment injectCloudLoginFragment(CloudLoginFragment instance) {
			CloudLoginFragment_MembersInjector.injectLoginHelper(instance, getLoginHelper());
			return instance;
		}

		/**
		 * Docs presenters take a wider base set that includes the recent data source and settings
		 * store, then a file provider. getCloudFileProvider builds new services each time, so one
		 * injection here creates three OkHttpClients: one for the manager service, one for the
		 * room service and one for the manager service inside the manager repository.
		 */
		private DocsCloudPresenter injectDocsCloudPresenter(DocsCloudPresenter instance) {
			DocsBasePresenter_MembersInjector.injectContext(instance, context);
			DocsBasePresenter_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			DocsBasePresenter_MembersInjector.injectAccountPreferences(instance,
					(AccountPreferences) accountPreferencesProvider.get());
			DocsBasePresenter_MembersInjector.injectExplorerStack(instance, new ExplorerStack());
			DocsBasePresenter_MembersInjector.injectCloudDataSource(instance,
					(CloudDataSource) cloudDataSourceProvider.get());
			DocsBasePresenter_MembersInjector.injectRecentDataSource(instance,
					(RecentDataSource) recentDataSourceProvider.get());
			DocsBasePresenter_MembersInjector.injectSettingsStore(instance, (SettingsStore) settingsStoreProvider.get());
			DocsBasePresenter_MembersInjector.injectFileProvider(instance, getCloudFileProvider());
			// Both values are cached, so this presenter shares its task manager with the storage
			// presenters and its Firebase tool with every cloud file provider.
			DocsCloudPresenter_MembersInjector.injectTaskManager(instance, (TaskManager) taskManagerProvider.get());
			DocsCloudPresenter_MembersInjector.injectFirebaseTool(instance, (FirebaseTool) firebaseToolProvider.get());
			return instance;
		}

		/**
		 * The docs base set with a Dropbox provider built from the context. The storage base
		 * injector then adds the shared task manager.
		 */
		private DocsDropboxPresenter injectDocsDropboxPresenter(DocsDropboxPresenter instance) {
			DocsBasePresenter_MembersInjector.injectContext(instance, context);
			DocsBasePresenter_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			DocsBasePresenter_MembersInjector.injectAccountPreferences(instance,
					(AccountPreferences) accountPreferencesProvider.get());
			DocsBasePresenter_MembersInjector.injectExplorerStack(instance, new ExplorerStack());
			DocsBasePresenter_MembersInjector.injectCloudDataSource(instance,
					(CloudDataSource) cloudDataSourceProvider.get());
			DocsBasePresenter_MembersInjector.injectRecentDataSource(instance,
					(RecentDataSource) recentDataSourceProvider.get());
			DocsBasePresenter_MembersInjector.injectSettingsStore(instance, (SettingsStore) settingsStoreProvider.get());
			DocsBasePresenter_MembersInjector.injectFileProvider(instance, getDropboxFileProvider());
			BaseStorageDocsPresenter_MembersInjector.injectTaskManager(instance, (TaskManager) taskManagerProvider.get());
			return instance;
		}

		/**
		 * Same shape as the Dropbox helper; only the file provider differs, here built for Google
		 * Drive from the context.
		 */
		private DocsGoogleDrivePresenter injectDocsGoogleDrivePresenter(DocsGoogleDrivePresenter instance) {
			DocsBasePresenter_MembersInjector.injectContext(instance, context);
			DocsBasePresenter_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			DocsBasePresenter_MembersInjector.injectAccountPreferences(instance,
					(AccountPreferences) accountPreferencesProvider.get());
			DocsBasePresenter_MembersInjector.injectExplorerStack(instance, new ExplorerStack());
			DocsBasePresenter_MembersInjector.injectCloudDataSource(instance,
					(CloudDataSource) cloudDataSourceProvider.get());
			DocsBasePresenter_MembersInjector.injectRecentDataSource(instance,
					(RecentDataSource) recentDataSourceProvider.get());
			DocsBasePresenter_MembersInjector.injectSettingsStore(instance, (SettingsStore) settingsStoreProvider.get());
			DocsBasePresenter_MembersInjector.injectFileProvider(instance, getGoogleDriveFileProvider());
			BaseStorageDocsPresenter_MembersInjector.injectTaskManager(instance, (TaskManager) taskManagerProvider.get());
			return instance;
		}

		/**
		 * No task manager here. The presenter gets the docs base set and a local provider wrapping
		 * a new LocalFileTools.
		 */
		private DocsOnDevicePresenter injectDocsOnDevicePresenter(DocsOnDevicePresenter instance) {
			DocsBasePresenter_MembersInjector.injectContext(instance, context);
			DocsBasePresenter_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			DocsBasePresenter_MembersInjector.injectAccountPreferences(instance,
					(AccountPreferences) accountPreferencesProvider.get());
			DocsBasePresenter_MembersInjector.injectExplorerStack(instance, new ExplorerStack());
			DocsBasePresenter_MembersInjector.injectCloudDataSource(instance,
					(CloudDataSource) cloudDataSourceProvider.get());
			DocsBasePresenter_MembersInjector.injectRecentDataSource(instance,
					(RecentDataSource) recentDataSourceProvider.get());
			DocsBasePresenter_MembersInjector.injectSettingsStore(instance, (SettingsStore) settingsStoreProvider.get());
			DocsBasePresenter_MembersInjector.injectFileProvider(instance, getLocalFileProvider());
			return instance;
		}

		/**
		 * Same shape as the other storage helpers, with a OneDrive provider and the shared task
		 * manager.
		 */
		private DocsOneDrivePresenter injectDocsOneDrivePresenter(DocsOneDrivePresenter instance) {
			DocsBasePresenter_MembersInjector.injectContext(instance, context);
			DocsBasePresenter_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			DocsBasePresenter_MembersInjector.injectAccountPreferences(instance,
					(AccountPreferences) accountPreferencesProvider.get());
			DocsBasePresenter_MembersInjector.injectExplorerStack(instance, new ExplorerStack());
			DocsBasePresenter_MembersInjector.injectCloudDataSource(instance,
					(CloudDataSource) cloudDataSourceProvider.get());
			DocsBasePresenter_MembersInjector.injectRecentDataSource(instance,
					(RecentDataSource) recentDataSourceProvider.get());
			DocsBasePresenter_MembersInjector.injectSettingsStore(instance, (SettingsStore) settingsStoreProvider.get());
			DocsBasePresenter_MembersInjector.injectFileProvider(instance, getOneDriveFileProvider());
			BaseStorageDocsPresenter_MembersInjector.injectTaskManager(instance, (TaskManager) taskManagerProvider.get());
			return instance;
		}

		/**
		 * getRecentFileProvider builds one provider of every remote kind. A single injection here
		 * therefore builds the cloud provider with its three HTTP clients, a WebDAV service with
		 * its authenticator, and the Dropbox, OneDrive and Google Drive providers.
		 */
		private DocsRecentPresenter injectDocsRecentPresenter(DocsRecentPresenter instance) {
			DocsBasePresenter_MembersInjector.injectContext(instance, context);
			DocsBasePresenter_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			DocsBasePresenter_MembersInjector.injectAccountPreferences(instance,
					(AccountPreferences) accountPreferencesProvider.get());
			DocsBasePresenter_MembersInjector.injectExplorerStack(instance, new ExplorerStack());
			DocsBasePresenter_MembersInjector.injectCloudDataSource(instance,
					(CloudDataSource) cloudDataSourceProvider.get());
			DocsBasePresenter_MembersInjector.injectRecentDataSource(instance,
					(RecentDataSource) recentDataSourceProvider.get());
			DocsBasePresenter_MembersInjector.injectSettingsStore(instance, (SettingsStore) settingsStoreProvider.get());
			DocsBasePresenter_MembersInjector.injectFileProvider(instance, getRecentFileProvider());
			return instance;
		}

		/**
		 * The WebDAV provider wraps a new WebDavService, which reads the online account and builds
		 * an ownCloud authenticator at this moment.
		 */
		private DocsWebDavPresenter injectDocsWebDavPresenter(DocsWebDavPresenter instance) {
			DocsBasePresenter_MembersInjector.injectContext(instance, context);
			DocsBasePresenter_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			DocsBasePresenter_MembersInjector.injectAccountPreferences(instance,
					(AccountPreferences) accountPreferencesProvider.get());
			DocsBasePresenter_MembersInjector.injectExplorerStack(instance, new ExplorerStack());
			DocsBasePresenter_MembersInjector.injectCloudDataSource(instance,
					(CloudDataSource) cloudDataSourceProvider.get());
			DocsBasePresenter_MembersInjector.injectRecentDataSource(instance,
					(RecentDataSource) recentDataSourceProvider.get());
			DocsBasePresenter_MembersInjector.injectSettingsStore(instance, (SettingsStore) settingsStoreProvider.get());
			DocsBasePresenter_MembersInjector.injectFileProvider(instance, getWebDavFileProvider());
			return instance;
		}

		/**
		 * The base set plus cached preferences, the same steps as the other enterprise login
		 * presenters.
		 */
		private EnterpriseAppAuthPresenter injectEnterpriseAppAuthPresenter(EnterpriseAppAuthPresenter instance) {
			BasePresenter_MembersInjector.injectContext(instance, context);
			BasePresenter_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			BasePresenter_MembersInjector.injectExplorerStack(instance, new ExplorerStack());
			BasePresenter_MembersInjector.injectCloudDataSource(instance, (CloudDataSource) cloudDataSourceProvider.get());
			BaseLoginPresenter_MembersInjector.injectAccountPreferences(instance,
					(AccountPreferences) accountPreferencesProvider.get());
			return instance;
		}

		/**
		 * Identical steps to injectEnterpriseAppAuthPresenter; only the presenter type differs.
		 */
		private EnterpriseLoginPresenter injectEnterpriseLoginPresenter(EnterpriseLoginPresenter instance) {
			BasePresenter_MembersInjector.injectContext(instance, context);
			BasePresenter_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			BasePresenter_MembersInjector.injectExplorerStack(instance, new ExplorerStack());
			BasePresenter_MembersInjector.injectCloudDataSource(instance, (CloudDataSource) cloudDataSourceProvider.get());
			BaseLoginPresenter_MembersInjector.injectAccountPreferences(instance,
					(AccountPreferences) accountPreferencesProvider.get());
			return instance;
		}

		/**
		 * Gets only a new LoginHelper.
		 */
		private EnterpriseSignUpFragment injectEnterpriseSignUpFragment(EnterpriseSignUpFragment instance) {
			EnterpriseSignUpFragment_MembersInjector.injectLoginHelper(instance, getLoginHelper());
			return instance;
		}

		/**
		 * Both the helper and the handler are new per call; nothing here is cached.
		 */
		private AccountsFragment injectAccountsFragment(AccountsFragment instance) {
			AccountsFragment_MembersInjector.injectLoginHelper(instance, getLoginHelper());
			AccountsFragment_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			return instance;
		}

		/**
		 * The base set plus preferences, as for the other enterprise presenters.
		 */
		private EnterpriseSSOPresenter injectEnterpriseSSOPresenter(EnterpriseSSOPresenter instance) {
			BasePresenter_MembersInjector.injectContext(instance, context);
			BasePresenter_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			BasePresenter_MembersInjector.injectExplorerStack(instance, new ExplorerStack());
			BasePresenter_MembersInjector.injectCloudDataSource(instance, (CloudDataSource) cloudDataSourceProvider.get());
			BaseLoginPresenter_MembersInjector.injectAccountPreferences(instance,
					(AccountPreferences) accountPreferencesProvider.get());
			return instance;
		}

		/**
		 * Only a NetworkHandler is set on this fragment.
		 */
		private EnterpriseSmsFragment injectEnterpriseSmsFragment(EnterpriseSmsFragment instance) {
			EnterpriseSmsFragment_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			return instance;
		}

		/**
		 * Same four base steps plus preferences as the login presenters above.
		 */
		private EnterpriseSmsPresenter injectEnterpriseSmsPresenter(EnterpriseSmsPresenter instance) {
			BasePresenter_MembersInjector.injectContext(instance, context);
			BasePresenter_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			BasePresenter_MembersInjector.injectExplorerStack(instance, new ExplorerStack());
			BasePresenter_MembersInjector.injectCloudDataSource(instance, (CloudDataSource) cloudDataSourceProvider.get());
			BaseLoginPresenter_MembersInjector.injectAccountPreferences(instance,
					(AccountPreferences) accountPreferencesProvider.get());
			return instance;
		}

		/**
		 * Not a presenter, so it skips the base set and takes just the context and a new handler.
		 */
		private NetworkTask injectNetworkTask(NetworkTask instance) {
			NetworkTask_MembersInjector.injectContext(instance, context);
			NetworkTask_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			return instance;
		}

		/**
		 * Only a new NetworkHandler is set.
		 */
		private StorageFragment injectStorageFragment(StorageFragment instance) {
			StorageFragment_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			return instance;
		}

		/**
		 * Only the base set. The settings store that injectBaseFilterPresenter adds is not set by
		 * this helper.
		 */
		private FilterAuthorPresenter injectFilterAuthorPresenter(FilterAuthorPresenter instance) {
			BasePresenter_MembersInjector.injectContext(instance, context);
			BasePresenter_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			BasePresenter_MembersInjector.injectExplorerStack(instance, new ExplorerStack());
			BasePresenter_MembersInjector.injectCloudDataSource(instance, (CloudDataSource) cloudDataSourceProvider.get());
			return instance;
		}

		/**
		 * The base set plus three cached values: preferences, the account repository and the
		 * recent data source. These are the same instances that the docs presenters receive.
		 */
		private MainActivityPresenter injectMainActivityPresenter(MainActivityPresenter instance) {
			BasePresenter_MembersInjector.injectContext(instance, context);
			BasePresenter_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			BasePresenter_MembersInjector.injectExplorerStack(instance, new ExplorerStack());
			BasePresenter_MembersInjector.injectCloudDataSource(instance, (CloudDataSource) cloudDataSourceProvider.get());
			MainActivityPresenter_MembersInjector.injectAccountPreferences(instance,
					(AccountPreferences) accountPreferencesProvider.get());
			MainActivityPresenter_MembersInjector.injectAccountRepository(instance,
					(AccountRepository) accountRepositoryProvider.get());
			MainActivityPresenter_MembersInjector.injectRecentDataSource(instance,
					(RecentDataSource) recentDataSourceProvider.get());
			return instance;
		}

		/**
		 * Only the base presenter set.
		 */
		private MainPagerPresenter injectMainPagerPresenter(MainPagerPresenter instance) {
			BasePresenter_MembersInjector.injectContext(instance, context);
			BasePresenter_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			BasePresenter_MembersInjector.injectExplorerStack(instance, new ExplorerStack());
			BasePresenter_MembersInjector.injectCloudDataSource(instance, (CloudDataSource) cloudDataSourceProvider.get());
			return instance;
		}

		/**
		 * ContextTools and FileTool are new per call; only the cloud data source is shared.
		 */
		private ApiTaskRunner injectApiTaskRunner(ApiTaskRunner instance) {
			ApiTaskRunner_MembersInjector.injectContext(instance, context);
			ApiTaskRunner_MembersInjector.injectContextTools(instance, getContextTools());
			ApiTaskRunner_MembersInjector.injectFileTool(instance, getFileTool());
			ApiTaskRunner_MembersInjector.injectCloudDataSource(instance, (CloudDataSource) cloudDataSourceProvider.get());
			return instance;
		}

		/**
		 * A new ContextTools and the cached cloud data source.
		 */
		private FileWorker injectFileWorker(FileWorker instance) {
			FileWorker_MembersInjector.injectContextTools(instance, getContextTools());
			FileWorker_MembersInjector.injectCloudDataSource(instance, (CloudDataSource) cloudDataSourceProvider.get());
			return instance;
		}

		/**
		 * Only the cached cloud data source.
		 */
		private RecentLoader injectRecentLoader(RecentLoader instance) {
			RecentLoader_MembersInjector.injectCloudDataSource(instance, (CloudDataSource) cloudDataSourceProvider.get());
			return instance;
		}

		/**
		 * Only the base set; preferences are not set here.
		 */
		private OnlyOfficeCloudPresenter injectOnlyOfficeCloudPresenter(OnlyOfficeCloudPresenter instance) {
			BasePresenter_MembersInjector.injectContext(instance, context);
			BasePresenter_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			BasePresenter_MembersInjector.injectExplorerStack(instance, new ExplorerStack());
			BasePresenter_MembersInjector.injectCloudDataSource(instance, (CloudDataSource) cloudDataSourceProvider.get());
			return instance;
		}

		/**
		 * Gets the cached cloud data source, the same one presenters receive.
		 */
		private OperationDialogFragment injectOperationDialogFragment(OperationDialogFragment instance) {
			OperationDialogFragment_MembersInjector.injectCloudDataSource(instance,
					(CloudDataSource) cloudDataSourceProvider.get());
			return instance;
		}

		/**
		 * The base set plus preferences.
		 */
		private PasswordRecoveryPresenter injectPasswordRecoveryPresenter(PasswordRecoveryPresenter instance) {
			BasePresenter_MembersInjector.injectContext(instance, context);
			BasePresenter_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			BasePresenter_MembersInjector.injectExplorerStack(instance, new ExplorerStack());
			BasePresenter_MembersInjector.injectCloudDataSource(instance, (CloudDataSource) cloudDataSourceProvider.get());
			BaseLoginPresenter_MembersInjector.injectAccountPreferences(instance,
					(AccountPreferences) accountPreferencesProvider.get());
			return instance;
		}

		/**
		 * Same steps as the password recovery helper.
		 */
		private PersonalLoginPresenter injectPersonalLoginPresenter(PersonalLoginPresenter instance) {
			BasePresenter_MembersInjector.injectContext(instance, context);
			BasePresenter_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			BasePresenter_MembersInjector.injectExplorerStack(instance, new ExplorerStack());
			BasePresenter_MembersInjector.injectCloudDataSource(instance, (CloudDataSource) cloudDataSourceProvider.get());
			BaseLoginPresenter_MembersInjector.injectAccountPreferences(instance,
					(AccountPreferences) accountPreferencesProvider.get());
			return instance;
		}

		/**
		 * Same steps as the personal login helper.
		 */
		private PersonalSignUpPresenter injectPersonalSignUpPresenter(PersonalSignUpPresenter instance) {
			BasePresenter_MembersInjector.injectContext(instance, context);
			BasePresenter_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			BasePresenter_MembersInjector.injectExplorerStack(instance, new ExplorerStack());
			BasePresenter_MembersInjector.injectCloudDataSource(instance, (CloudDataSource) cloudDataSourceProvider.get());
			BaseLoginPresenter_MembersInjector.injectAccountPreferences(instance,
					(AccountPreferences) accountPreferencesProvider.get());
			return instance;
		}

		/**
		 * Only a new NetworkHandler.
		 */
		private PortalsActivity injectPortalsActivity(PortalsActivity instance) {
			PortalsActivity_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			return instance;
		}

		/**
		 * Gets the cached HostSettings, the same instance that StorageTokenFragment receives.
		 */
		private StorageLoginFragment injectStorageLoginFragment(StorageLoginFragment instance) {
			StorageLoginFragment_MembersInjector.injectHostSettings(instance, (HostSettings) hostProvider.get());
			return instance;
		}

		/**
		 * Shares the HostSettings instance with StorageLoginFragment.
		 */
		private StorageTokenFragment injectStorageTokenFragment(StorageTokenFragment instance) {
			StorageTokenFragment_MembersInjector.injectHostSettings(instance, (HostSettings) hostProvider.get());
			return instance;
		}

		/**
		 * Skips the base set and sets only the context.
		 */
		private SelectPresenter injectSelectPresenter(SelectPresenter instance) {
			SelectPresenter_MembersInjector.injectContext(instance, context);
			return instance;
		}

		/**
		 * Gets the cached preferences, the same ones that presenters read.
		 */
		private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
			SettingsFragment_MembersInjector.injectAccountPreferences(instance,
					(AccountPreferences) accountPreferencesProvider.get());
			return instance;
		}

		/**
		 * Only the base set.
		 */
		private WebDavSignInPresenter injectWebDavSignInPresenter(WebDavSignInPresenter instance) {
			BasePresenter_MembersInjector.injectContext(instance, context);
			BasePresenter_MembersInjector.injectNetworkHandler(instance, getNetworkHandler());
			BasePresenter_MembersInjector.injectExplorerStack(instance, new ExplorerStack());
			BasePresenter_MembersInjector.injectCloudDataSource(instance, (CloudDataSource) cloudDataSourceProvider.get());
			return instance;
		}

		/**
		 * Gets the cached cloud data source.
		 */
		private CloudAccountFragment injectCloudAccountFragment(CloudAccountFragment instance) {
			CloudAccountFragment_MembersInjector.injectCloudDataSource(instance,
					(CloudDataSource) cloudDataSourceProvider.get());
			return instance;
		}

		/**
		 * Each public inject method hands its argument to a private helper that sets fields in
		 * place. The helper's return value is dropped, so the caller keeps its own reference.
		 */
		@Override
		public void inject(DocsCloudPresenter presenter) {
			injectDocsCloudPresenter(presenter);
		}

		/**
		 * A new handler per call, wrapping a new ResourcesProvider.
		 */
		public MessageHandler getMessageHandler() {
			return new MessageHandler(getResourcesProvider());
		}

		@Override
		public void inject(PortalsActivity activity) {
			injectPortalsActivity(activity);
		}

		/**
		 * New per call; nothing caches ContextTools.
		 */
		public ContextTools getContextTools() {
			return new ContextTools(context);
		}

		@Override
		public void inject(CloudAccountPresenter presenter) {
			injectCloudAccountPresenter(presenter);
		}

		/**
		 * Java evaluates arguments left to right, so the cloud provider and its network services
		 * are built before the WebDAV, OneDrive, Google Drive and Dropbox providers. The
		 * repository is the cached one.
		 */
		public RecentFileProvider getRecentFileProvider() {
			return new RecentFileProvider((AccountRepository) accountRepositoryProvider.get(), getCloudFileProvider(),
					getWebDavFileProvider(), getOneDriveFileProvider(), getGoogleDriveFileProvider(),
					getDropboxFileProvider());
		}

		@Override
		public void inject(ApiTaskRunner taskRunner) {
			injectApiTaskRunner(taskRunner);
		}

		/**
		 * Package-private and not an override. The Google Drive presenter and the recent provider
		 * use it.
		 */
		GoogleDriveFileProvider getGoogleDriveFileProvider() {
			return GoogleDriveFileProviderFactory.provideGoogleDriveFileProvider(context);
		}

		/**
		 * Delegates to createRoomProvider, so each call builds a new provider, room service and
		 * HTTP client.
		 */
		@Override
		public RoomProvider getRoomProvider() {
			return createRoomProvider();
		}

		/**
		 * The account is read once for the service and twice more inside getOkHttpClient (directly
		 * and through the token), so each call runs three account lookups.
		 */
		@Override
		public RoomService getRoomService() {
			return ManagerModule_ProvideRoomServiceFactory.provideRoomService(managerModule, getAccountOnline(),
					CoreModule_ProvideConverterFactoryFactory.provideConverterFactory(), getOkHttpClient());
		}

		/**
		 * Takes the fragment and sets nothing on it. The other empty inject methods below behave
		 * the same way.
		 */
		@Override
		public void inject(EnterpriseSignInFragment fragment) {}

		@Override
		public void inject(NetworkTask task) {
			injectNetworkTask(task);
		}

		@Override
		public void inject(DocsRecentPresenter presenter) {
			injectDocsRecentPresenter(presenter);
		}

		@Override
		public void inject(StorageTokenFragment fragment) {
			injectStorageTokenFragment(fragment);
		}

		@Override
		public void inject(StorageFragment fragment) {
			injectStorageFragment(fragment);
		}

		@Override
		public void inject(SettingsFragment fragment) {
			injectSettingsFragment(fragment);
		}

		/**
		 * New per call. The message handler, error handler and action helper each build their own.
		 */
		@Override
		public ResourcesProvider getResourcesProvider() {
			return new ResourcesProvider(context);
		}

		/**
		 * Returns the cached instance that the ownCloud authenticator also uses.
		 */
		@Override
		public OwnCloudTokenDataSource getOwnCloudTokenDataSource() {
			return (OwnCloudTokenDataSource) ownCloudTokenDataSourceProvider.get();
		}

		@Override
		public void inject(DocsOneDrivePresenter presenter) {
			injectDocsOneDrivePresenter(presenter);
		}

		@Override
		public void inject(EnterpriseSignUpFragment fragment) {
			injectEnterpriseSignUpFragment(fragment);
		}

		@Override
		public void inject(AuthFragment fragment) {
			injectAuthFragment(fragment);
		}

		@Override
		public void inject(SelectFragment fragment) {}

		@Override
		public void inject(DocsGoogleDrivePresenter presenter) {
			injectDocsGoogleDrivePresenter(presenter);
		}

		/**
		 * New per call; getFileActionHelper builds one for each helper.
		 */
		@Override
		public SystemProvider getSystemProvider() {
			return new SystemProvider(context);
		}

		@Override
		public void inject(FilterAuthorPresenter presenter) {
			injectFilterAuthorPresenter(presenter);
		}

		@Override
		public void inject(MainPagerFragment fragment) {}

		@Override
		public void inject(OperationDialogFragment fragment) {
			injectOperationDialogFragment(fragment);
		}

		@Override
		public void inject(MainPagerPresenter presenter) {
			injectMainPagerPresenter(presenter);
		}

		@Override
		public void inject(DocsDropboxPresenter presenter) {
			injectDocsDropboxPresenter(presenter);
		}

		/**
		 * The same cached instance that the docs and storage presenters receive.
		 */
		@Override
		public TaskManager getTaskManager() {
			return (TaskManager) taskManagerProvider.get();
		}

		@Override
		public void inject(ProfileFragment fragment) {}

		@Override
		public void inject(OnlyOfficeCloudPresenter presenter) {
			injectOnlyOfficeCloudPresenter(presenter);
		}

		@Override
		public void inject(ConnectPresenter presenter) {
			injectConnectPresenter(presenter);
		}

		/**
		 * The account is read once here and twice inside the client, so three lookups and one new
		 * client per call.
		 */
		@Override
		public ShareService getShareService() {
			return ShareModule_ProvideShareServiceFactory.provideShareService(getAccountOnline(), getOkHttpClient());
		}

		/**
		 * The client argument comes before the account argument, so the client's two lookups run
		 * first and the account is read a third time afterwards.
		 */
		@Override
		public ManagerService getManagerService() {
			return ManagerModule_ProvideApiFactory.provideApi(managerModule,
					CoreModule_ProvideConverterFactoryFactory.provideConverterFactory(), getOkHttpClient(),
					getAccountOnline());
		}

		@Override
		public void inject(EnterpriseSmsPresenter presenter) {
			injectEnterpriseSmsPresenter(presenter);
		}

		@Override
		public void inject(WebDavSignInPresenter presenter) {
			injectWebDavSignInPresenter(presenter);
		}

		/**
		 * New per call. No two injected objects share a handler.
		 */
		@Override
		public NetworkHandler getNetworkHandler() {
			return new NetworkHandler(context);
		}

		/**
		 * New per call, each with its own LocalFileTools.
		 */
		@Override
		public LocalFileProvider getLocalFileProvider() {
			return new LocalFileProvider(getLocalFileTools());
		}

		@Override
		public void inject(FileWorker worker) {
			injectFileWorker(worker);
		}

		@Override
		public void inject(AccountDialogFragment fragment) {}

		/**
		 * Returns a new factory on every call, all bound to this component. Each create on one of
		 * them makes a separate login component with its own cached repositories.
		 */
		@Override
		public LoginComponent.Factory getLoginComponentFactory() {
			return new LoginComponentFactory(componentImpl);
		}

		/**
		 * The service is built first, so the account lookup and authenticator setup happen before
		 * the provider exists.
		 */
		@Override
		public WebDavFileProvider getWebDavFileProvider() {
			return new WebDavFileProvider(getWebDavService(), context);
		}

		@Override
		public void inject(EnterpriseAppAuthPresenter presenter) {
			injectEnterpriseAppAuthPresenter(presenter);
		}

		/**
		 * Returns the context given to the builder, the same object contextProvider yields.
		 */
		@Override
		public Context getContext() {
			return context;
		}

		/**
		 * New per call, with its own ResourcesProvider.
		 */
		@Override
		public ErrorHandler getErrorHandler() {
			return new ErrorHandler(getResourcesProvider());
		}

		@Override
		public void inject(EnterpriseSSOPresenter presenter) {
			injectEnterpriseSSOPresenter(presenter);
		}

		@Override
		public void inject(CloudAccountFragment fragment) {
			injectCloudAccountFragment(fragment);
		}

		@Override
		public void inject(DocsWebDavPresenter presenter) {
			injectDocsWebDavPresenter(presenter);
		}

		/**
		 * Wraps a new RoomProvider, so each interactor has its own room service and HTTP client.
		 */
		@Override
		public RoomInteractor getRoomInteractor() {
			return new RoomInteractor(createRoomProvider());
		}

		@Override
		public void inject(EnterpriseLoginPresenter presenter) {
			injectEnterpriseLoginPresenter(presenter);
		}

		/**
		 * Cached, so repeated calls return the same loader.
		 */
		@Override
		public AccountLoader getAccountLoader() {
			return (AccountLoader) accountLoaderProvider.get();
		}

		@Override
		public void inject(ConnectFragment fragment) {}

		@Override
		public void inject(DocsDropboxFragment fragment) {}

		@Override
		public void inject(PersonalLoginPresenter presenter) {
			injectPersonalLoginPresenter(presenter);
		}

		/**
		 * The same instance every presenter and fragment in this component receives.
		 */
		@Override
		public CloudDataSource getCloudDataSource() {
			return (CloudDataSource) cloudDataSourceProvider.get();
		}

		/**
		 * Cached; it is built from the same preferences, data source and manager as the
		 * repository.
		 */
		@Override
		public MigrationHelper getMigrationHelper() {
			return (MigrationHelper) migrationHelperProvider.get();
		}

		@Override
		public void inject(EnterpriseSmsFragment fragment) {
			injectEnterpriseSmsFragment(fragment);
		}

		@Override
		public void inject(AccountsFragment fragment) {
			injectAccountsFragment(fragment);
		}

		@Override
		public void inject(WebDavLoginActivity activity) {}

		@Override
		public void inject(BaseFilterPresenter presenter) {
			injectBaseFilterPresenter(presenter);
		}

		/**
		 * Calls the module directly rather than through accountOnlineProvider, with the same two
		 * cached inputs. Nothing is kept, so one getCloudFileProvider call runs this ten times:
		 * three in the manager service, three in the room service and four in the manager
		 * repository.
		 */
		@Override
		public CloudAccount getAccountOnline() {
			return AccountModule.INSTANCE.provideAccountOnline((CloudDataSource) cloudDataSourceProvider.get(),
					(AccountPreferences) accountPreferencesProvider.get());
		}

		@Override
		public void inject(SelectPresenter presenter) {
			injectSelectPresenter(presenter);
		}

		@Override
		public void inject(PasswordRecoveryPresenter presenter) {
			injectPasswordRecoveryPresenter(presenter);
		}

		/**
		 * Each call returns a new factory bound to this component.
		 */
		@Override
		public MessengerComponent.Factory getMessengerComponentFactory() {
			return new MessengerComponentFactory(componentImpl);
		}

		@Override
		public void inject(CloudLoginFragment fragment) {
			injectCloudLoginFragment(fragment);
		}

		@Override
		public void inject(PersonalSignUpPresenter presenter) {
			injectPersonalSignUpPresenter(presenter);
		}

		/**
		 * A new provider per call. Its services are built in argument order: manager service, room
		 * service, then manager repository. The repository and Firebase tool are the cached ones.
		 */
		@Override
		public CloudFileProvider getCloudFileProvider() {
			return new CloudFileProvider(context, getManagerService(), getRoomService(), getManagerRepository(),
					(AccountRepository) accountRepositoryProvider.get(), (FirebaseTool) firebaseToolProvider.get());
		}

		/**
		 * Reads the account once itself and three more times through getManagerService, which also
		 * builds a new client.
		 */
		@Override
		public ManagerRepository getManagerRepository() {
			return ManagerModule_ProvideManagerRepositoryFactory.provideManagerRepository(managerModule,
					getAccountOnline(), getManagerService(), (CloudDataSource) cloudDataSourceProvider.get());
		}

		/**
		 * New per call, built on the cached data source and the cached repository.
		 */
		@Override
		public AddAccountHelper getAddAccountHelper() {
			return new AddAccountHelper(context, (CloudDataSource) cloudDataSourceProvider.get(),
					(AccountRepository) accountRepositoryProvider.get());
		}

		@Override
		public void inject(DocsFragment fragment) {
			injectDocsFragment(fragment);
		}

		@Override
		public void inject(PersonalPortalFragment fragment) {}

		/**
		 * A new client on every call. It combines a base interceptor built from the current token
		 * with the shared cookie interceptor, and reads the account twice, once here and once
		 * through getToken.
		 */
		OkHttpClient getOkHttpClient() {
			return CoreModule_ProvideOkHttpClientFactory.provideOkHttpClient(getAccountOnline(), getBaseInterceptor(),
					(CookieInterceptor) cookieInterceptorProvider.get());
		}

		/**
		 * Reads the account twice, once as an argument and once inside
		 * getOwnCloudTokenAuthenticator.
		 */
		@Override
		public WebDavService getWebDavService() {
			return ManagerModule_ProvideWebDavServiceFactory.provideWebDavService(managerModule, getAccountOnline(),
					(AccountManager) accountManagerProvider.get(), getOwnCloudTokenAuthenticator());
		}

		/**
		 * Builds its four parts in argument order, and each is new for this helper.
		 */
		FileActionHelper getFileActionHelper() {
			return new FileActionHelper(getSystemProvider(), getResourcesProvider(), getNetworkHandler(),
					getMessageHandler());
		}

		/**
		 * Package-private; built from the context on each call.
		 */
		OneDriveFileProvider getOneDriveFileProvider() {
			return OneDriveFileProviderFactory.provideOneDriveFileProvider(context);
		}

		@Override
		public void inject(StorageLoginFragment fragment) {
			injectStorageLoginFragment(fragment);
		}

		/**
		 * Built from the token for the account online at this moment and the context, so each new
		 * client carries the current token.
		 */
		BaseInterceptor getBaseInterceptor() {
			return CoreModule_ProvideBaseInterceptorFactory.provideBaseInterceptor(getToken(), context);
		}

		/**
		 * Calls the module directly with the current account, the cached repository and the cached
		 * token data source.
		 */
		OwnCloudTokenAuthenticator getOwnCloudTokenAuthenticator() {
			return managerModule.provideOwnCloudAuthenticator(getAccountOnline(),
					(AccountRepository) accountRepositoryProvider.get(),
					(OwnCloudTokenDataSource) ownCloudTokenDataSourceProvider.get());
		}

		@Override
		public void inject(MainActivityPresenter presenter) {
			injectMainActivityPresenter(presenter);
		}

		/**
		 * Package-private; a new provider per call.
		 */
		DropboxFileProvider getDropboxFileProvider() {
			return DropboxFileProviderFactory.provideDropboxFileProvider(context);
		}

		/**
		 * Public so MessengerComponentImpl can build a room provider for each service it injects.
		 */
		public RoomProvider createRoomProvider() {
			return new RoomProvider(getRoomService());
		}

		@Override
		public void inject(DocsOnDevicePresenter presenter) {
			injectDocsOnDevicePresenter(presenter);
		}

		/**
		 * New per call around the context.
		 */
		public FileTool getFileTool() {
			return new FileTool(context);
		}

		/**
		 * Derived from the cached account manager and the account online now. Nothing keeps the
		 * value, so after the account changes, the next client or messenger injection picks up the
		 * new token.
		 */
		String getToken() {
			return AccountModule_ProvideTokenFactory.provideToken((AccountManager) accountManagerProvider.get(),
					getAccountOnline());
		}

		@Override
		public void inject(WebTokenFragment fragment) {}

		/**
		 * New per call; getLocalFileProvider calls it once for each provider.
		 */
		public LocalFileTools getLocalFileTools() {
			return new LocalFileTools(context);
		}

		@Override
		public void inject(RecentLoader loader) {
			injectRecentLoader(loader);
		}

		/**
		 * New per call; the login fragments and AccountsFragment each get their own.
		 */
		public LoginHelper getLoginHelper() {
			return new LoginHelper(context);
		}
	}

	/**
	 * Child of one manager component. It holds no providers of its own and takes everything from
	 * its parent when a service is injected.
	 */
	private static final class MessengerComponentImpl implements MessengerComponent {
		private final MessengerComponentImpl messengerComponentImpl = this;
		private final ManagerComponentImpl managerComponentImpl;

		MessengerComponentImpl(ManagerComponentImpl managerComponentImplParam) {
			managerComponentImpl = managerComponentImplParam;
		}

		/**
		 * Each call builds a new RoomProvider and reads the token for the account online at that
		 * moment, so injecting the same service again refreshes both. The repository is the
		 * parent's cached instance.
		 */
		private MessengerService injectMessengerService(MessengerService service) {
			MessengerService_MembersInjector.injectRoomProvider(service, managerComponentImpl.createRoomProvider());
			MessengerService_MembersInjector.injectToken(service, managerComponentImpl.getToken());
			MessengerService_MembersInjector.injectAccountRepository(service,
					(AccountRepository) managerComponentImpl.accountRepositoryProvider.get());
			return service;
		}

		@Override
		public void inject(MessengerService service) {
			injectMessengerService(service);
		}
	}

	/**
	 * Made for each LoginComponentFactory.create call from a portal, which may be null, and a
	 * flag. Its repository providers are cached per instance, so a new login component gets new
	 * repositories, while the account repository and the login client provider come from the
	 * parent.
	 */
	private static final class LoginComponentImpl implements LoginComponent {
		Provider cloudPortalProvider;
		Provider loginDataSourceProvider;
		Provider flagProvider;
		Provider cloudLoginRepositoryProvider;
		Provider googleLoginDataSourceProvider;
		Provider googleLoginRepositoryProvider;
		Provider dropboxLoginDataSourceProvider;
		Provider dropboxLoginRepositoryProvider;
		Provider onedriveLoginDataSourceProvider;
		Provider onedriveLoginRepositoryProvider;
		Provider webdavLoginDataSourceProvider;
		Provider ownCloudLoginDataSourceProvider;
		Provider webdavLoginRepositoryProvider;
		Provider ownCloudLoginRepositoryProvider;
		private final LoginComponentImpl loginComponentImpl = this;
		private final ManagerComponentImpl managerComponentImpl;
		/**
		 * Returned as-is by getCurrentPortal; the same value is also wrapped in
		 * cloudPortalProvider.
		 */
		private final CloudPortal cloudPortal;

		/**
		 * Stores the parent and portal and then creates the providers. Nothing is built until a
		 * getter runs.
		 */
		LoginComponentImpl(ManagerComponentImpl managerComponentImplParam, LoginModule loginModule,
				CloudPortal cloudPortalParam, Boolean flag) {
			managerComponentImpl = managerComponentImplParam;
			cloudPortal = cloudPortalParam;
			initialize(loginModule, cloudPortalParam, flag);
		}

		/**
		 * Each data source provider is assigned before the repository that takes it. Without this
		 * order a repository factory would receive a null provider.
		 */
		private void initialize(LoginModule loginModule, CloudPortal portal, Boolean flag) {
			// createNullable accepts a null portal, unlike the create used for the flag below.
			this.cloudPortalProvider = InstanceFactory.createNullable(portal);
			// Not cached, but only the cached cloud repository consumes it, so that path builds
			// one data source per login component.
			this.loginDataSourceProvider =
					LoginNetworkModule_ProvideLoginDataSourceFactory.create(CoreModule_ProvideJsonFactory.create(),
							managerComponentImpl.loginOkHttpClientProvider, cloudPortalProvider);
			// The flag arrives boxed from a primitive, so create never sees null here.
			this.flagProvider = InstanceFactory.create(flag);
			// The cloud repository combines the portal, its data source, the parent's account
			// repository and the flag, and is built once per login component.
			this.cloudLoginRepositoryProvider =
					DoubleCheck.provider(
							LoginModule_ProvideLoginRepositoryFactory.create(
									loginModule,
									cloudPortalProvider,
									loginDataSourceProvider,
									managerComponentImpl.accountRepositoryProvider,
									flagProvider));
			// Each storage type pairs an uncached data source, built on the parent's login client,
			// with a cached repository.
			this.googleLoginDataSourceProvider =
					LoginNetworkModule_ProvideGoogleLoginDataSourceFactory.create(
							CoreModule_ProvideJsonFactory.create(), managerComponentImpl.loginOkHttpClientProvider);
			this.googleLoginRepositoryProvider =
					DoubleCheck.provider(
							LoginModule_ProvideGoogleLoginRepositoryFactory.create(
									loginModule, googleLoginDataSourceProvider,
									managerComponentImpl.accountRepositoryProvider));
			this.dropboxLoginDataSourceProvider =
					LoginNetworkModule_ProvideDropboxLoginDataSourceFactory.create(
							CoreModule_ProvideJsonFactory.create(), managerComponentImpl.loginOkHttpClientProvider);
			this.dropboxLoginRepositoryProvider =
					DoubleCheck.provider(
							LoginModule_ProvideDropboxLoginRepositoryFactory.create(
									loginModule, dropboxLoginDataSourceProvider,
									managerComponentImpl.accountRepositoryProvider));
			this.onedriveLoginDataSourceProvider =
					LoginNetworkModule_ProvideOnedriveLoginDataSourceFactory.create(
							CoreModule_ProvideJsonFactory.create(), managerComponentImpl.loginOkHttpClientProvider);
			this.onedriveLoginRepositoryProvider =
					DoubleCheck.provider(
							LoginModule_ProvideOnedriveLoginRepositoryFactory.create(
									loginModule, onedriveLoginDataSourceProvider,
									managerComponentImpl.accountRepositoryProvider));
			// Unlike the other data sources, this one takes only the login client and no Json
			// factory.
			this.webdavLoginDataSourceProvider =
					LoginNetworkModule_ProvideWebdavLoginDataSourceFactory.create(
							managerComponentImpl.loginOkHttpClientProvider);
			this.ownCloudLoginDataSourceProvider =
					LoginNetworkModule_ProvideOwnCloudLoginDataSourceFactory.create(
							CoreModule_ProvideJsonFactory.create(), managerComponentImpl.loginOkHttpClientProvider);
			// Takes both the WebDAV and ownCloud data sources. Because the ownCloud data source
			// provider is not cached, this repository gets a different ownCloud data source
			// instance from the ownCloud repository below.
			this.webdavLoginRepositoryProvider =
					DoubleCheck.provider(
							LoginModule_ProvideWebdavLoginRepositoryFactory.create(
									loginModule, webdavLoginDataSourceProvider, ownCloudLoginDataSourceProvider,
									managerComponentImpl.accountRepositoryProvider));
			this.ownCloudLoginRepositoryProvider =
					DoubleCheck.provider(
							LoginModule_ProvideOwnCloudLoginRepositoryFactory.create(
									loginModule, ownCloudLoginDataSourceProvider,
									managerComponentImpl.accountRepositoryProvider));
		}

		/**
		 * The parent's cached repository, the same instance the login repositories were given.
		 */
		@Override
		public AccountRepository getAccountRepository() {
			return (AccountRepository) managerComponentImpl.accountRepositoryProvider.get();
		}

		/**
		 * The first call builds the repository and its data source; later calls return the same
		 * object.
		 */
		@Override
		public CloudLoginRepository getCloudLoginRepository() {
			return (CloudLoginRepository) cloudLoginRepositoryProvider.get();
		}

		/**
		 * Returns the portal given to create, which may be null.
		 */
		@Override
		public CloudPortal getCurrentPortal() {
			return cloudPortal;
		}

		@Override
		public DropboxLoginRepository getDropboxLoginRepository() {
			return (DropboxLoginRepository) dropboxLoginRepositoryProvider.get();
		}

		@Override
		public GoogleLoginRepository getGoogleLoginRepository() {
			return (GoogleLoginRepository) googleLoginRepositoryProvider.get();
		}

		@Override
		public OnedriveLoginRepository getOnedriveLoginRepository() {
			return (OnedriveLoginRepository) onedriveLoginRepositoryProvider.get();
		}

		@Override
		public OwnCloudLoginRepository getOwncloudLoginRepository() {
			return (OwnCloudLoginRepository) ownCloudLoginRepositoryProvider.get();
		}

		@Override
		public WebdavLoginRepository getWebdavLoginRepository() {
			return (WebdavLoginRepository) webdavLoginRepositoryProvider.get();
		}
	}

	/**
	 * Each create makes a new messenger component bound to the same parent, so all of them share
	 * its cached providers.
	 */
	private static final class MessengerComponentFactory implements MessengerComponent.Factory {
		private final ManagerComponentImpl managerComponentImpl;

		@Override
		public MessengerComponent create() {
			return new MessengerComponentImpl(managerComponentImpl);
		}

		private MessengerComponentFactory(ManagerComponentImpl managerComponentImplParam) {
			managerComponentImpl = managerComponentImplParam;
		}
	}

	/**
	 * Each create makes a separate login component with a new LoginModule and its own
	 * repositories.
	 */
	private static final class LoginComponentFactory implements LoginComponent.Factory {
		private final ManagerComponentImpl managerComponentImpl;

		@Override
		public LoginComponent create(CloudPortal portal, boolean flag) {
			// The flag is a primitive boxed for this check, so it is never null. The portal is not
			// checked and may be null.
			Preconditions.checkNotNull(flag);
			return new LoginComponentImpl(managerComponentImpl, new LoginModule(), portal, flag);
		}

		/**
		 * Private; only getLoginComponentFactory creates factories, and each is bound to one
		 * manager component.
		 */
		private LoginComponentFactory(ManagerComponentImpl managerComponentImplParam) {
			managerComponentImpl = managerComponentImplParam;
		}
	}
}
