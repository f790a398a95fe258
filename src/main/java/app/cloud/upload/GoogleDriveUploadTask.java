/*
 * Upload task for Google Drive. It passes the Google Drive UploadWork class to CloudUploadWork,
 * and getApi returns the Google Drive provider looked up from the application instance.
 */
package app.cloud.upload;

import app.documents.core.network.storages.googledrive.api.GoogleDriveProvider;
import app.editors.manager.app.App;
import app.editors.manager.managers.works.googledrive.UploadWork;

import extensions.ContextExtensions;

public final class GoogleDriveUploadTask extends CloudUploadWork {

    public GoogleDriveUploadTask() {
        super(UploadWork.class);
    }

    @Override
    public GoogleDriveProvider getApi() {
        return ContextExtensions.getGoogleDriveProvider(App.Companion.getApp());
    }
}
