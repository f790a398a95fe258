/*
 * Requests one permission through an activity result registry and reports a single granted flag to
 * the callback once the user answers.
 */
package app.util

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission

internal class SinglePermissionRequester(activityResultRegistry: ActivityResultRegistry, private val callback: (Boolean) -> Unit, private val permission: String) {

    private val launcher = activityResultRegistry.register("Permission", RequestPermission()) { result -> callback(result) }

    fun launch() {
        launcher.launch(permission)
    }
}
