/*
 * Builds the editor's settings menu as a list of headers, items and spacers and publishes it
 * through a state flow. The list is computed once at construction and rebuilt whenever a watched
 * preference changes, the auto-save manager reports a save-state change, or refresh is called.
 * Each rebuild rereads the view mode, form flag, document info and auto-save state. It then
 * concatenates sections in a fixed order, and each section decides for itself which items to
 * include. The listener and callback registered in init must be released in onCleared.
 */
package lib.editors.gdocs.mvvm

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.files.DocumentFormat
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.AutoSaveManager
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.mvp.models.settings.SettingsAction
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.views.compose.SettingData
import lib.editors.gbase.ui.views.compose.SettingHeader
import lib.editors.gbase.ui.views.compose.SettingItem
import lib.editors.gbase.ui.views.compose.SettingSpacer
import lib.editors.gdocs.managers.tools.DocsPreferenceTool
import lib.editors.resources.R.drawable
import app.resources.CommonStringIds

class DocsSettingsViewModel(
        private val docsPreferenceTool: DocsPreferenceTool,
        private val viewModeSubject: ViewModeSubject,
        private val documentConverter: DocumentConverter,
        private val autoSaveManager: lib.editors.gbase.managers.tools.AutoSaveManager
) : ViewModel() {

    /**
     * getItems runs during construction, so the constructor dependencies must already be usable at
     * that point.
     */
    private val _state = MutableStateFlow<List<SettingItem>>(getItems())
    val state: StateFlow<List<SettingItem>> = _state

    // Rebuild the menu when the view mode or auto-save preference changes
    private val preferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == "view_mode" || key == "auto_save") {
            refreshState()
        }
    }

    /**
     * init comes after the field initializers, so _state and the listener both exist before any
     * callback can reach refreshState.
     */
    init {
        docsPreferenceTool.registerChangeListener(preferenceChangeListener)
        // This property holds a single callback, so assigning here replaces whatever was set
        // before.
        autoSaveManager.onSaveStateChanged = { refreshState() }
    }

    private fun refreshState() {
        // Assigning a new list replaces the whole menu, and collectors receive every section
        // rebuilt together.
        _state.value = getItems()
    }

    /**
     * Both hooks are cleared so that preferences and the auto-save manager stop calling into this
     * ViewModel after it is disposed.
     */
    override fun onCleared() {
        docsPreferenceTool.unregisterChangeListener(preferenceChangeListener)
        autoSaveManager.onSaveStateChanged = null
    }

    private fun getItems(): List<SettingItem> {
        val viewMode = viewModeSubject
        val isForm = docsPreferenceTool.isForm
        val isEditable = viewMode.isEditable()
        val isViewMode = !isEditable
        // The editing section is hidden for forms and for read-only documents. For example, an
        // editable form still hides it because isForm is true.
        val isEditTabHidden = isForm || !isEditable
        
        val ctx = SettingsContext(
                isForm,
                isViewMode,
                isEditTabHidden,
                docsPreferenceTool.documentInfo != null,
                docsPreferenceTool.isAutoSaveEnabled,
                autoSaveManager.hasCollaborativeChanges,
                viewMode
        )
        
        // Sections appear in this order: coauthoring, view, editing (when allowed), file, about.
        return buildList {
            addAll(coauthoringSection(ctx))
            addAll(viewSection(ctx))
            if (!isEditTabHidden) {
                addAll(editingSection())
            }
            addAll(fileSection(ctx))
            addAll(aboutSection(ctx))
        }
    }

    private fun coauthoringSection(ctx: SettingsContext): List<SettingItem> {
        // The section is empty unless ctx.isCoauthoring holds and the viewer is editing rather
        // than filling a form. When shown, it ends with a spacer.
        if (!ctx.isCoauthoring || viewModeSubject.isFillingForm() || !viewModeSubject.isEditable()) return emptyList()
        return listOf(
                SettingData(title = R.string.settings_autosave, startIcon = drawable.gd_ic_autosave, arrowVisible = false, settingAction = SettingsAction.AutoSave(ctx.isAutoSave)),
                SettingData(title = R.string.context_settings_main_save, startIcon = if (ctx.hasChanges) drawable.gd_ic_save_badge else drawable.gd_ic_save, arrowVisible = false, settingAction = SettingsAction.Save(!ctx.isAutoSave, ctx.hasChanges)),
                SettingSpacer
        )
    }

    private fun viewSection(ctx: SettingsContext): List<SettingItem> = listOf(
            SettingData(title = R.string.settings_mobile_view, startIcon = drawable.gd_ic_mobile, arrowVisible = false, settingAction = SettingsAction.Mobile(docsPreferenceTool.mobileView)))

    private fun editingSection(): List<SettingItem> = listOf(
            SettingData(title = lib.editors.gdocs.R.string.docs_document_layout, startIcon = drawable.gd_ic_layout, settingAction = SettingsAction.Layout, arrowVisible = true),
            SettingData(title = lib.editors.gdocs.R.string.docs_document_settings, startIcon = drawable.gd_ic_document_settings, settingAction = SettingsAction.Settings, arrowVisible = true),
            SettingData(title = lib.editors.gdocs.R.string.docs_settings_footnotes, startIcon = drawable.gd_ic_docs_footnote, settingAction = SettingsAction.Footnotes, arrowVisible = true),
            SettingData(title = R.string.context_application_setting, startIcon = drawable.gd_ic_app_settings, settingAction = SettingsAction.AppSetting, arrowVisible = true))

    /**
     * listOfNotNull drops the share, clear-fields and protection entries when their builders
     * return null. searchItem never returns null.
     */
    private fun fileSection(ctx: SettingsContext): List<SettingItem> = listOfNotNull(
            shareItem(ctx),
            SettingData(title = CommonStringIds.settings_send_copy, startIcon = drawable.gd_ic_settings_send_copy, arrowVisible = false, settingAction = SettingsAction.SendCopy),
            SettingData(title = R.string.context_settings_main_export, startIcon = drawable.gd_ic_export, settingAction = SettingsAction.Export, arrowVisible = true),
            SettingData(title = R.string.context_settings_download_as, startIcon = drawable.gd_ic_download, settingAction = SettingsAction.Download, arrowVisible = true),
            SettingData(title = R.string.context_settings_main_print, startIcon = drawable.gd_ic_print, settingAction = SettingsAction.Print),
            clearFieldsItem(ctx),
            searchItem(ctx),
            SettingData(title = lib.editors.gdocs.R.string.docs_headings_title, startIcon = drawable.gd_ic_headings, settingAction = SettingsAction.Headings),
            protectionItem(ctx)
    )

    private fun shareItem(ctx: SettingsContext): SettingData? {
        // Sharing is offered only when the converter has a file id and the document info is
        // present and marked shareable.
        val hasFile = documentConverter.fileId != null && docsPreferenceTool.documentInfo?.canShareable == true
        return if (hasFile) SettingData(title = R.string.context_settings_share, startIcon = drawable.gd_ic_share, arrowVisible = false, settingAction = SettingsAction.Share) else null
    }

    private fun aboutSection(ctx: SettingsContext): List<SettingItem> = listOfNotNull(
            SettingHeader(title = R.string.context_settings_main_about),
            SettingData(title = lib.editors.gdocs.R.string.docs_context_settings_main_info, startIcon = drawable.gd_ic_document_info, arrowVisible = true, settingAction = SettingsAction.Info),
            SettingData(title = CommonStringIds.help_and_feedback, startIcon = drawable.gd_ic_help, arrowVisible = true, settingAction = SettingsAction.HelpAndFeedback),
            SettingData(title = R.string.context_settings_main_about, startIcon = drawable.gd_ic_info, arrowVisible = true, settingAction = SettingsAction.About),
            aiSettingsItem(ctx)
    )

    /**
     * AI provider settings are left out for forms, while the clear-fields entry below appears only
     * for forms.
     */
    private fun aiSettingsItem(ctx: SettingsContext): SettingData? = if (ctx.isForm) null else SettingData(title = R.string.ai_providers_settings, startIcon = drawable.gd_ic_ai, arrowVisible = true, settingAction = SettingsAction.AiSettings)
    private fun clearFieldsItem(ctx: SettingsContext): SettingData? = if (ctx.isForm) SettingData(title = lib.editors.gdocs.R.string.forms_clear_fields, startIcon = drawable.gd_ic_clear_fields, settingAction = SettingsAction.ClearFields) else null
    // Shown only for formats that support protection and when the user may edit it
    private fun protectionItem(ctx: SettingsContext): SettingData? = SettingData(title = R.string.context_protection_title, startIcon = drawable.gd_ic_protection, arrowVisible = true, settingAction = SettingsAction.Protection)
            .takeIf { !DocumentFormat.Companion.isProtectionUnsupported(documentConverter.fileExt) && ctx.viewMode.currentOrDefault.canEditProtection }

    /**
     * Forms and view mode show plain Find, and other cases show Find and replace.
     */
    private fun searchItem(ctx: SettingsContext): SettingData = SettingData(
                    title = if (ctx.isForm || ctx.isViewMode) R.string.dialog_search_find else R.string.dialog_search_find_and_replace,
                    startIcon = drawable.gd_ic_search, settingAction = SettingsAction.Search)

    /**
     * This is a public entry point so callers can force a rebuild when something changes outside
     * the watched preferences.
     */
    fun refresh() = refreshState()
}
