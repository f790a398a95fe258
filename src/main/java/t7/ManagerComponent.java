/*
 * Declares the app-wide dependency graph with three parts: a Builder that takes an Android
 * Context, accessors that hand out services, file providers, stores and helpers, and inject
 * methods that fill the dependencies of presenters, fragments, activities and handlers. The
 * Dropbox, Google Drive and OneDrive components are built on top of it through their setComponent,
 * and of its getters they call only getContext and getCloudAccount. An instance must therefore be
 * built before any of those child components can be built.
 */
package t7;

import android.content.Context;

import app.documents.core.account.AddAccountHelper;
import app.documents.core.database.datasource.CloudDataSource;
import app.documents.core.database.migration.MigrationHelper;
import app.documents.core.login.LoginComponent;
import app.documents.core.manager.ManagerRepository;
import app.documents.core.model.cloud.CloudAccount;
import app.documents.core.network.login.owncloud.OwnCloudTokenDataSource;
import app.documents.core.network.manager.ManagerService;
import app.documents.core.network.room.RoomService;
import app.documents.core.network.share.ShareService;
import app.documents.core.network.webdav.WebDavService;
import app.documents.core.providers.CloudFileProvider;
import app.documents.core.providers.LocalFileProvider;
import app.documents.core.providers.RoomProvider;
import app.documents.core.providers.WebDavFileProvider;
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
import app.editors.manager.ui.fragments.login.EnterpriseSignInFragment;
import app.editors.manager.ui.fragments.login.EnterpriseSignUpFragment;
import app.editors.manager.ui.fragments.login.EnterpriseSmsFragment;
import app.editors.manager.ui.fragments.login.PasswordRecoveryFragment;
import app.editors.manager.ui.fragments.login.PersonalPortalFragment;
import app.editors.manager.ui.fragments.login.PersonalSignUpFragment;
import app.editors.manager.ui.fragments.main.DocsCloudFragment;
import app.editors.manager.ui.fragments.main.MainPagerFragment;
import app.editors.manager.ui.fragments.storage.ConnectFragment;
import app.editors.manager.ui.fragments.storage.SelectFragment;
import app.editors.manager.ui.fragments.storage.WebTokenFragment;
import app.editors.manager.ui.fragments.storages.DocsDropboxFragment;

import ia.ConnectTaskHandler;
import ia.LoadCallbackHandler;
import ia.ProgressHandler;

import ja.FilePresenter;
import ja.SessionPresenter;

import app.debug2.SearchPresenter;

import n9.ManagerViewHolder;
import n9.RecentLoader;

import o7.CloudSettings.CloudSettingsBuilder;

import r9.DocumentListener;
import r9.ManagerListener;

import app.files.ResourcesProvider;
import app.files.TokenRepository;

import x7.TokenStorage;

import x8.ApiTaskRunner;
import x8.CloudPresenterBase;

import y7.AccountLoader;
import y7.ErrorHandler;
import y7.SettingsStore;

import z7.DataStore;

public interface ManagerComponent {

    /**
     * Builder for the root graph: setContext supplies the Android Context the graph starts from,
     * and build returns the finished component.
     */
    interface Builder {
        Builder setContext(Context context);
        ManagerComponent build();
    }

    /**
     * Each accessor returns whatever instance the implementation binds; whether that instance is
     * shared or new per call depends on its scope, not on this interface.
     */
    ShareService getShareService();
    WebDavService getWebDavService();
    RoomService getRoomService();
    /**
     * File providers, one getter per storage kind: device, cloud, WebDAV and rooms.
     */
    LocalFileProvider getLocalFileProvider();
    CloudFileProvider getCloudFileProvider();
    WebDavFileProvider getWebDavFileProvider();
    RoomProvider getRoomProvider();
    ErrorHandler getErrorHandler();
    AccountLoader getAccountLoader();
    DataStore getDataStore();
    TokenStorage getTokenStorage();
    ResourcesProvider getAuthRepository();
    TokenRepository getTokenRepository();
    /**
     * Returns a factory rather than a login graph, so a caller creates its own LoginComponent when
     * it needs one.
     */
    LoginComponent.Factory getLoginComponentFactory();
    /**
     * The three storage components call this each time their ContextProvider is asked and throw
     * NullPointerException if it returns null, so an implementation must not return null here.
     */
    Context getContext();
    CloudSettingsBuilder getCloudSettingsBuilder();
    CloudDataSource getCloudDataSource();
    ManagerService getManagerService();
    SettingsStore getSettings();
    ManagerRepository getManagerRepository();
    OwnCloudTokenDataSource getOwnCloudTokenDataSource();
    MigrationHelper getMigrationHelper();
    /**
     * Read by each storage component when its token is first built; a null return is passed
     * unchecked to the token factories.
     */
    CloudAccount getCloudAccount();
    AddAccountHelper getAddAccountHelper();

    /**
     * Each inject method takes an object that already exists and supplies the dependencies it
     * declares, so the object must be injected before it reads any of them.
     */
    void injectCloudAccountPresenter(CloudAccountPresenter cloudAccountPresenter);

    void injectEnterpriseSignInFragment(EnterpriseSignInFragment enterpriseSignInFragment);

    /**
     * Takes the base type, so it accepts any subclass instance, but only the members the base type
     * declares are filled, not ones a subclass adds.
     */
    void injectCloudPresenterBase(CloudPresenterBase baseCloudManagerPresenter);

    void injectDocsRecentPresenter(DocsRecentPresenter docsRecentPresenter);

    void injectEnterpriseSignUpFragment(EnterpriseSignUpFragment enterpriseSignUpFragment);

    void injectPersonalSignUpFragment(PersonalSignUpFragment personsSignUpFragment);

    void injectFilterAuthorPresenter(FilterAuthorPresenter filterAuthorPresenter);

    void injectWebDavSignInPresenter(WebDavSignInPresenter webDavSignInPresenter);

    void injectEnterpriseAppAuthPresenter(EnterpriseAppAuthPresenter enterpriseAppAuthPresenter);

    void injectEnterpriseSSOPresenter(EnterpriseSSOPresenter enterpriseSSOPresenter);

    void injectEnterpriseSmsPresenter(EnterpriseSmsPresenter enterpriseSmsPresenter);

    void injectApiTaskRunner(ApiTaskRunner apiTaskRunner);

    void injectPersonalSignUpPresenter(PersonalSignUpPresenter signUpPresenter);

    void injectEnterpriseLoginPresenter(EnterpriseLoginPresenter enterpriseLoginPresenter);

    void injectDocsOnDevicePresenter(DocsOnDevicePresenter docsOnDevicePresenter);

    void injectPersonalLoginPresenter(PersonalLoginPresenter personalLoginPresenter);

    void injectPasswordRecoveryPresenter(PasswordRecoveryPresenter passwordRecoveryPresenter);

    void injectBaseFilterPresenter(BaseFilterPresenter baseFilterPresenter);

    void injectOnlyOfficeCloudPresenter(OnlyOfficeCloudPresenter onlyOfficeCloudPresenter);

    void injectDocsCloudFragment(DocsCloudFragment docsCloudFragment);

    void injectOperationDialogFragment(OperationDialogFragment operationDialogFragment);

    /**
     * Dropbox screens are injected here in the parent graph, while the DropboxProvider itself
     * comes from DropboxComponent.
     */
    void injectDocsDropboxFragment(DocsDropboxFragment docsDropboxFragment);

    void injectDocsDropboxPresenter(DocsDropboxPresenter docsDropboxPresenter);

    void injectWebTokenFragment(WebTokenFragment webTokenFragment);

    void injectConnectTaskHandler(ConnectTaskHandler connectTaskHandler);

    /**
     * OneDrive and Google Drive presenters are also injected here; their providers come from
     * OneDriveComponent and GoogleDriveComponent.
     */
    void injectDocsOneDrivePresenter(DocsOneDrivePresenter docsOneDrivePresenter);

    void injectSearchPresenter(SearchPresenter searchPresenter);

    void injectWebDavLoginActivity(WebDavLoginActivity webDavLoginActivity);

    void injectDocsGoogleDrivePresenter(DocsGoogleDrivePresenter docsGoogleDrivePresenter);

    void injectDocsWebDavPresenter(DocsWebDavPresenter docsWebDavPresenter);

    void injectDocsCloudPresenter(DocsCloudPresenter docsCloudPresenter);

    void injectConnectPresenter(ConnectPresenter connectPresenter);

    void injectSelectPresenter(SelectPresenter selectPresenter);

    void injectConnectFragment(ConnectFragment connectFragment);

    void injectMainActivityPresenter(MainActivityPresenter mainActivityPresenter);

    void injectMainPagerPresenter(MainPagerPresenter mainPagerPresenter);

    void injectMainPagerFragment(MainPagerFragment mainPagerFragment);

    void injectSelectFragment(SelectFragment selectFragment);

    void injectFilePresenter(FilePresenter filePresenter);

    void injectSessionPresenter(SessionPresenter sessionPresenter);

    void injectProgressHandler(ProgressHandler progressHandler);

    void injectLoadCallbackHandler(LoadCallbackHandler loadCallbackHandler);

    void injectPasswordRecoveryFragment(PasswordRecoveryFragment passwordRecoveryFragment);

    void injectManagerListener(ManagerListener managerArgsListener);

    void injectManagerViewHolder(ManagerViewHolder managerViewHolder);

    void injectRecentLoader(RecentLoader recentLoader);

    void injectDocumentListener(DocumentListener documentListener);

    void injectPersonalPortalFragment(PersonalPortalFragment personalPortalFragment);

    void injectPortalsActivity(PortalsActivity portalsActivity);

    void injectEnterpriseSmsFragment(EnterpriseSmsFragment enterpriseSmsFragment);
}
