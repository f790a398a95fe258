/*
 * Requests a fixed set of permissions through an activity result registry and hands the callback a
 * map from each permission name to whether it was granted.
 */
package app.util

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions

internal class MultiPermissionRequester(
    activityResultRegistry: ActivityResultRegistry,
    private val callback: (Map<String, Boolean>) -> Unit,
    private val permissions: Array<String>
) {

    private val launcher = activityResultRegistry.register("Permissions", RequestMultiplePermissions()) { results -> callback(results) }

    fun launch() {
        // The answer is not returned here; it arrives later through the callback.
        launcher.launch(permissions)
    }
}
