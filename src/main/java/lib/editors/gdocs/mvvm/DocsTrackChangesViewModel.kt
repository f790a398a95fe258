/*
 * Reads the editor's local and global track-revision flags, combines them into one mode, and
 * writes a chosen mode back. setTrackChangesMode changes the flags and then calls updateMode, so
 * state shows what the editor reports rather than the mode that was asked for. Turning tracking on
 * for everyone takes two calls: the first raises showDialog, and a second call with confirmed set
 * applies the change.
 */
package lib.editors.gdocs.mvvm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import lib.editors.base.cvalue.callJsSync
import lib.editors.gdocs.mvp.models.docs.TrackChangesMode

class DocsTrackChangesViewModel : ViewModel() {

    private val _state = MutableStateFlow(DocsTrackChangesState())

    val state = _state.asStateFlow()

    init {
        updateMode()
    }

    private fun updateMode() {
        val asc_local = callJsSync("asc_GetLocalTrackRevisions")
        val localRevisions = if (asc_local.isNull()) null else asc_local.toBoolean()
        val asc_global = callJsSync("asc_GetGlobalTrackRevisions")
        val globalRevisions = if (asc_global.isNull()) null else asc_global.toBoolean()

        // A true global flag wins over the local one, and null flags count as false, except that
        // an unset local flag with global false means off for everyone; for example, local false
        // and global false gives OFF_FOR_ME.
        val newMode = when {
            globalRevisions ?: false -> TrackChangesMode.ON_FOR_EVERYONE
            localRevisions ?: false -> TrackChangesMode.ON_FOR_ME

            localRevisions == null && globalRevisions == false -> TrackChangesMode.OFF_FOR_EVERYONE
            else -> TrackChangesMode.OFF_FOR_ME
        }
        _state.update { old -> old.copy(currentMode = newMode, showDialog = false) }
        if (asc_local.isNull()) asc_local.close()
        if (asc_global.isNull()) asc_global.close()
    }

    fun hideDialog() {
        _state.update { it.copy(showDialog = false) }
    }

    fun setTrackChangesMode(mode: TrackChangesMode, confirmed: Boolean) {
        // A request whose type matches the current mode's type is ignored.
        if (state.value.currentMode?.type == mode.type) return
        // Without confirmation no flag is changed; only the dialog is requested.
        if (mode == TrackChangesMode.ON_FOR_EVERYONE && !confirmed) {
            _state.update { it.copy(showDialog = true) }
            return
        } else {
            when (mode) {
                TrackChangesMode.ON_FOR_ME -> {
                    callJsSync("asc_SetGlobalTrackRevisions", null)
                    callJsSync("asc_SetLocalTrackRevisions", true)
                }

                TrackChangesMode.OFF_FOR_ME -> {
                    callJsSync("asc_SetGlobalTrackRevisions", false)
                    callJsSync("asc_SetLocalTrackRevisions", false)
                }

                TrackChangesMode.ON_FOR_EVERYONE -> {
                    callJsSync("asc_SetLocalTrackRevisions", null)
                    callJsSync("asc_SetGlobalTrackRevisions", true)
                }

                TrackChangesMode.OFF_FOR_EVERYONE -> {
                    callJsSync("asc_SetLocalTrackRevisions", null)
                    callJsSync("asc_SetGlobalTrackRevisions", false)
                }
            }
        }
        updateMode()
    }
}
