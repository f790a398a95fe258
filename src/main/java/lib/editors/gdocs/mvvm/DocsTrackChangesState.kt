/*
 * Holds the current track-changes mode and whether the confirmation dialog shows.
 */
package lib.editors.gdocs.mvvm

import lib.editors.gdocs.mvp.models.docs.TrackChangesMode

data class DocsTrackChangesState(
    val currentMode: TrackChangesMode? = null,
    val showDialog: Boolean = false
)
