/*
 * Immutable bundle of editor flags and the view-mode subject, so they can be passed around as one
 * value.
 */
package lib.editors.gdocs.mvvm

import lib.editors.gbase.rx.ViewModeSubject

internal data class SettingsContext(
    val isForm: Boolean,
    val isViewMode: Boolean,
    val isHideSettings: Boolean,
    val isCoauthoring: Boolean,
    val isAutoSave: Boolean,
    val hasChanges: Boolean,
    val viewMode: ViewModeSubject
)
