/*
 * Contract for the OneDrive graph: built from a ManagerComponent, it exposes a single
 * OneDriveProvider.
 */
package t7;

import app.documents.core.network.storages.onedrive.api.OneDriveProvider;

public interface OneDriveComponent {

    interface Builder {
        Builder setComponent(ManagerComponent component);
        OneDriveComponent build();
    }

    OneDriveProvider getOneDriveProvider();
}
