/*
 * Contract for the Dropbox graph: a builder that needs a ManagerComponent, and the DropboxProvider
 * it yields.
 */
package t7;

import app.documents.core.network.storages.dropbox.api.DropboxProvider;

public interface DropboxComponent {

    interface Builder {
        Builder setComponent(ManagerComponent component);
        DropboxComponent build();
    }

    DropboxProvider getDropboxProvider();
}
