/*
 * Upload task for Dropbox. It passes the Dropbox UploadWork class to CloudUploadWork, and getApi
 * returns the Dropbox provider looked up from the application instance.
 */
package app.cloud.upload;

import app.documents.core.network.storages.dropbox.api.DropboxProvider;
import app.editors.manager.app.App;
import app.editors.manager.managers.works.dropbox.UploadWork;

import extensions.ContextExtensions;

public final class DropboxUploadTask extends CloudUploadWork {

    public DropboxUploadTask() {
        super(UploadWork.class);
    }

    @Override
    public DropboxProvider getApi() {
        return ContextExtensions.getDropboxProvider(App.Companion.getApp());
    }
}
