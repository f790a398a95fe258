/*
 * Builds the ordered list of entries for the slides editor's settings menu and publishes it
 * through a StateFlow for the UI to collect. Every rebuild goes through getItems, which reads the
 * collaboration, auto-save, edit-mode, document and protection flags afresh and drops entries
 * whose conditions fail. The list is rebuilt when the auto_save preference changes, when the
 * auto-save manager reports a save-state change, or when refresh is called. onCleared detaches
 * both hooks.
 */
package lib.editors.gslides.mvvm

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import app.files.DocumentFormat
import lib.toolkit.base.R as toolkitR
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import lib.editors.gbase.managers.tools.AutoSaveManager
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.mvp.models.settings.SettingsAction
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.views.compose.SettingData
import lib.editors.gbase.ui.views.compose.SettingHeader
import lib.editors.gbase.ui.views.compose.SettingItem
import lib.editors.gbase.ui.views.compose.SettingSpacer
import lib.editors.gslides.managers.tools.SlidePreferenceTool
import app.slides.resources.SlideString

class SettingsViewModel(
    private val documentConverter: DocumentConverter,
    private val slidePreferenceTool: SlidePreferenceTool,
    private val viewModeSubject: ViewModeSubject,
    private val autoSaveManager: AutoSaveManager
) : ViewModel() {

    /**
     * The state is seeded with a full list at construction, so collectors never see an empty menu.
     * getItems only needs the constructor parameters, which are already set when this initializer
     * runs.
     */
    private var _state: MutableStateFlow<List<SettingItem>> =
        MutableStateFlow(value = getItems())
    val state: StateFlow<List<SettingItem>> = _state

    /**
     * Only the auto_save key triggers a rebuild, because the auto-save and save-now entries depend
     * on it. Changes to any other key are ignored.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            "auto_save" -> _state.value = getItems()
        }
    }

    init {
        slidePreferenceTool.registerChangeListener(listener)
        autoSaveManager.onSaveStateChanged = {
            _state.value = getItems()
        }
    }

    /**
     * Nullable entries stay null when their condition fails, and listOfNotNull removes them from
     * the result.
     */
    private fun getItems(): List<SettingItem> {
        // Auto-save, save-now and the spacer after them appear only for collaborative documents
        // opened in an editable mode. For example, collaboration on in a view-only mode hides all
        // three.
        val showCollab = slidePreferenceTool.isCollaboration && viewModeSubject.isEditable()
        val isAutoSaveEnabled = slidePreferenceTool.isAutoSaveEnabled
        val hasCollaborativeChanges = autoSaveManager.hasCollaborativeChanges

        val autoSave = if (showCollab) {
            SettingData(
                title = lib.editors.gbase.R.string.settings_autosave,
                startIcon = lib.editors.resources.R.drawable.gs_ic_autosave,
                arrowVisible = false,
                settingAction = SettingsAction.AutoSave(isAutoSaveEnabled),
            )
        } else {
            null
        }

        val saveNow = if (showCollab) {
            // Save-now is enabled only while auto-save is off. Its icon switches to the badged
            // variant while collaborative changes are pending.
            SettingData(
                title = lib.editors.gbase.R.string.context_settings_main_save,
                startIcon = if (hasCollaborativeChanges)
                    lib.editors.resources.R.drawable.gs_ic_save_badge
                else
                    lib.editors.resources.R.drawable.gs_ic_save,
                arrowVisible = false,
                settingAction = SettingsAction.Save(isEnabled = !isAutoSaveEnabled, hasChanges = hasCollaborativeChanges),
            )
        } else {
            null
        }

        val spacer = if (showCollab) SettingSpacer else null

        val presentationSettings = SettingData(
            title = SlideString.slides_presentation_settings,
            startIcon = lib.editors.resources.R.drawable.gs_ic_presentation_settings,
            arrowVisible = true,
            settingAction = SettingsAction.Settings,
        )

        val settings = SettingData(
            title = lib.editors.gbase.R.string.context_application_setting,
            startIcon = lib.editors.resources.R.drawable.gs_ic_app_settings,
            arrowVisible = true,
            settingAction = SettingsAction.AppSetting,
        )

        val share = SettingData(
            title = lib.editors.gbase.R.string.context_settings_share,
            startIcon = lib.editors.resources.R.drawable.gs_ic_share,
            arrowVisible = false,
            settingAction = SettingsAction.Share,
        )

        // Share is listed only when the document has a file id and its customization sets
        // mentionShare to true. A missing document info, config or customization makes the check
        // false.
        val mentionShare = share.takeIf {
            documentConverter.fileId != null && slidePreferenceTool.documentInfo
                ?.editorConfig?.customization?.mentionShare == true
        }

        val sendCopy = SettingData(
            title = toolkitR.string.export_send_copy,
            startIcon = lib.editors.resources.R.drawable.gs_ic_settings_send_copy,
            arrowVisible = false,
            settingAction = SettingsAction.SendCopy,
        )

        val export = SettingData(
            title = lib.editors.gbase.R.string.context_settings_main_export,
            startIcon = lib.editors.resources.R.drawable.gs_ic_export,
            arrowVisible = true,
            settingAction = SettingsAction.Export,
        )

        val saveDownload = SettingData(
            title = lib.editors.gbase.R.string.context_settings_download_as,
            startIcon = lib.editors.resources.R.drawable.gs_ic_download,
            arrowVisible = true,
            settingAction = SettingsAction.Download,
        )

        val print = SettingData(
            title = lib.editors.gbase.R.string.context_settings_main_print,
            startIcon = lib.editors.resources.R.drawable.gs_ic_print,
            settingAction = SettingsAction.Print,
        )

        // Read-only mode offers plain find, and editable mode offers find-and-replace.
        val searchOptions =
            if (!viewModeSubject.isEditable())
                lib.editors.gbase.R.string.dialog_search_find
            else
                lib.editors.gbase.R.string.dialog_search_find_and_replace
        val search = SettingData(
            title = searchOptions,
            startIcon = lib.editors.resources.R.drawable.gs_ic_search,
            settingAction = SettingsAction.Search,
        )


        // Each takeIf turns the entry into null when its check fails, and a null stays null
        // through the second takeIf. Protection therefore shows only if the file format supports
        // it and the current view mode allows editing protection.
        val protection = SettingData(
            title = lib.editors.gbase.R.string.context_protection_title,
            startIcon = lib.editors.resources.R.drawable.gs_ic_protection_lock,
            arrowVisible = true,
            settingAction = SettingsAction.Protection,
        )
            .takeIf { !DocumentFormat.isProtectionUnsupported(documentConverter.fileExt) }
            .takeIf { viewModeSubject.currentOrDefault.canEditProtection }

        val headerFeedback = SettingHeader(
            title = lib.editors.gbase.R.string.context_settings_main_about,
        )

        val info = SettingData(
            title = SlideString.slides_context_settings_main_info,
            startIcon = lib.editors.resources.R.drawable.gs_ic_document_info,
            arrowVisible = true,
            settingAction = SettingsAction.Info,
        )

        val helpAndFeedback = SettingData(
            title = toolkitR.string.help_and_feedback_title,
            startIcon = lib.editors.resources.R.drawable.gs_ic_help,
            arrowVisible = true,
            settingAction = SettingsAction.HelpAndFeedback,
        )

        val about = SettingData(
            title = lib.editors.gbase.R.string.context_settings_main_about,
            startIcon = lib.editors.resources.R.drawable.gs_ic_info,
            arrowVisible = true,
            settingAction = SettingsAction.About,
        )

        // The argument order is the menu order from top to bottom. The blank lines group the
        // collaboration block, document actions, search and protection, and the about section.
        return listOfNotNull(
            autoSave,
            saveNow,
            spacer,

            presentationSettings,
            settings,
            mentionShare,
            sendCopy,
            export,
            saveDownload,
            print,

            search,
            protection,

            headerFeedback,
            info,
            helpAndFeedback,
            about
        )
    }

    /**
     * Detaches the preference listener and the save-state callback, so neither can rebuild this
     * cleared view model's state.
     */
    override fun onCleared() {
        slidePreferenceTool.unregisterChangeListener(listener)
        autoSaveManager.onSaveStateChanged = null
    }

    /**
     * Forces a rebuild when a flag read by getItems changes without either hook firing, such as
     * the edit mode.
     */
    fun refresh() {
        _state.value = getItems()
    }
}
