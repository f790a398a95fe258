/*
 * Declares the Google Drive graph: a builder fed a ManagerComponent, yielding a
 * GoogleDriveProvider.
 */
package t7;

import app.documents.core.network.storages.googledrive.api.GoogleDriveProvider;

public interface GoogleDriveComponent {

    interface Builder {
        Builder setComponent(ManagerComponent component);
        GoogleDriveComponent build();
    }

    GoogleDriveProvider getGoogleDriveProvider();
}
