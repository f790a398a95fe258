/*
 * The view model builds the settings menu as a list of nullable items and republishes it through a
 * StateFlow whenever something that shapes the menu changes. Rebuilds come from three places: a
 * change to the auto_save preference, the autosave manager's save-state callback, and explicit
 * refresh calls. Each rebuild re-reads collaboration, autosave, view mode, file and document-info
 * values from scratch. The preference listener and the callback are set in init and removed in
 * onCleared, so both are active only while the view model lives.
 */
package lib.editors.gcells.mvvm

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import app.cells.resources.StringIds
import app.files.DocumentFormat
import app.resources.CommonStringIds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.AutoSaveManager
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.mvp.models.settings.SettingsAction
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.views.compose.SettingData
import lib.editors.gbase.ui.views.compose.SettingHeader
import lib.editors.gbase.ui.views.compose.SettingItem
import lib.editors.gbase.ui.views.compose.SettingSpacer
import lib.editors.gcells.managers.tools.SpreadSheetsPreferenceTool
import lib.editors.resources.R.drawable

class SettingsViewModel(
    private val documentConverter: DocumentConverter,
    private val cellsPreferenceTool: SpreadSheetsPreferenceTool,
    private val viewModeSubject: ViewModeSubject,
    private val autoSaveManager: AutoSaveManager
) : ViewModel() {

    /**
     * The first list is built during construction, before init registers any listener, so it
     * reflects the preferences and manager state at that moment.
     */
    private val _state = MutableStateFlow(getItems())
    val state: StateFlow<List<SettingItem?>> = _state

    /**
     * Only the auto_save key triggers a rebuild; changes to other preferences leave the list as it
     * is until refresh is called.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            "auto_save" -> _state.value = getItems()
        }
    }

    init {
        cellsPreferenceTool.registerChangeListener(listener)
        // Assigning the property replaces any callback the manager already held; onCleared resets
        // it to null.
        autoSaveManager.onSaveStateChanged = {
            _state.value = getItems()
        }
    }

    private fun getItems(): List<SettingItem?> {
        // Collaboration alone is not enough: the autosave, save and spacer entries also need the
        // current view mode to be editable.
        val isCollaborative = cellsPreferenceTool.isCollaboration && viewModeSubject.isEditable()
        val isAutoSaveEnabled = cellsPreferenceTool.isAutoSaveEnabled
        // When collaborative changes are pending, the save item shows the badge icon and carries
        // the flag in its Save action.
        val hasCollabChanges = autoSaveManager.hasCollaborativeChanges

        // Entries that fail their condition stay in the list as null, so positions are fixed and
        // consumers must skip nulls. With collaboration off, the first three slots are null. Share
        // appears only when a file id exists and the document customization has mentionShare true.
        // Protection needs a supported file extension and canEditProtection true on the current
        // view mode. The search title switches to find-only when the view mode is not editable.
        return listOf(
            if (isCollaborative) SettingData(
                title = R.string.settings_autosave,
                startIcon = drawable.gc_ic_autosave,
                arrowVisible = false,
                settingAction = SettingsAction.AutoSave(isAutoSaveEnabled)
            ) else null,
            if (isCollaborative) SettingData(
                title = R.string.context_settings_main_save,
                startIcon = if (hasCollabChanges) drawable.gc_ic_save_badge else drawable.gc_ic_save,
                arrowVisible = false,
                settingAction = SettingsAction.Save(!isAutoSaveEnabled, hasCollabChanges)
            ) else null,
            if (isCollaborative) SettingSpacer else null,
            
            SettingData(StringIds.cells_spreadsheet_settings, arrowVisible = true, startIcon = drawable.gc_ic_table_settings, settingAction = SettingsAction.Settings),
            SettingData(StringIds.context_region_setting, arrowVisible = true, startIcon = drawable.gc_ic_region_settings, settingAction = SettingsAction.Region),
            SettingData(R.string.context_settings_share, arrowVisible = false, startIcon = drawable.gc_ic_share, settingAction = SettingsAction.Share).takeIf { documentConverter.fileId?.let { cellsPreferenceTool.documentInfo?.editorConfig?.customization?.mentionShare == true } ?: false },
            SettingData(CommonStringIds.settings_send_copy, arrowVisible = false, startIcon = drawable.gc_ic_settings_send_copy, settingAction = SettingsAction.SendCopy),
            SettingData(R.string.context_settings_main_export, arrowVisible = true, startIcon = drawable.gc_ic_export, settingAction = SettingsAction.Export),
            SettingData(R.string.context_settings_download_as, arrowVisible = true, startIcon = drawable.gc_ic_download, settingAction = SettingsAction.Download),

            SettingData(R.string.context_settings_main_print, startIcon = drawable.gc_ic_print, settingAction = SettingsAction.Print),
            SettingData(if (!viewModeSubject.isEditable()) R.string.dialog_search_find else R.string.dialog_search_find_and_replace, startIcon = drawable.gc_ic_search, settingAction = SettingsAction.Search),
            SettingData(R.string.context_protection_title, arrowVisible = true, startIcon = drawable.gc_ic_protection_lock, settingAction = SettingsAction.Protection).takeIf { !DocumentFormat.isProtectionUnsupported(documentConverter.fileExt) }?.takeIf { viewModeSubject.current?.canEditProtection == true },
            
            SettingHeader(R.string.context_settings_main_about),
            SettingData(StringIds.cells_context_settings_main_info, arrowVisible = true, startIcon = drawable.gc_ic_document_info, settingAction = SettingsAction.Info),
            SettingData(CommonStringIds.help_and_feedback, arrowVisible = true, startIcon = drawable.gc_ic_help, settingAction = SettingsAction.HelpAndFeedback),
            SettingData(R.string.context_settings_main_about, arrowVisible = true, startIcon = drawable.gc_ic_info, settingAction = SettingsAction.About)
        )
    }

    /**
     * Detaching here stops the preference tool and the autosave manager from calling into a
     * cleared view model.
     */
    override fun onCleared() {
        cellsPreferenceTool.unregisterChangeListener(listener)
        autoSaveManager.onSaveStateChanged = null
    }

    /**
     * A manual rebuild for inputs that no listener watches, such as view mode, the file id or
     * document info.
     */
    fun refresh() {
        _state.value = getItems()
    }
}
