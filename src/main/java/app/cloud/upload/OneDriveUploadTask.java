/*
 * Upload task for OneDrive. It passes the OneDrive UploadWork class to CloudUploadWork, and getApi
 * returns the OneDrive provider looked up from the application instance.
 */
package app.cloud.upload;

import app.documents.core.network.storages.onedrive.api.OneDriveProvider;
import app.editors.manager.app.App;
import app.editors.manager.managers.works.onedrive.UploadWork;

import extensions.ContextExtensions;

public final class OneDriveUploadTask extends CloudUploadWork {

    public OneDriveUploadTask() {
        super(UploadWork.class);
    }

    @Override
    public OneDriveProvider getApi() {
        return ContextExtensions.getOneDriveProvider(App.Companion.getApp());
    }
}
