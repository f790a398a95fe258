/*
 * Builds the menu of settings entries for a spreadsheet editor and exposes it as a flow that emits
 * one list. The list is computed once, when the view model is created, from the document
 * converter, the preference tool and the view mode. Later changes to those sources do not produce
 * a new emission. Two entries are optional and are entered as null when their condition fails;
 * listOfNotNull then drops them, so they leave no gap in the menu.
 */
package lib.editors.gcells.mvvm

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.mvp.models.settings.SettingsAction
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.views.compose.SettingData
import lib.editors.gbase.ui.views.compose.SettingHeader
import lib.editors.gbase.ui.views.compose.SettingItem
import lib.editors.gcells.R
import lib.editors.gcells.managers.tools.CellsPreferenceTool
import lib.toolkit.base.managers.tools.FileExtensions
import lib.editors.gbase.R as editorsR
import lib.toolkit.base.R as toolkitR

/**
 * The converter and preference tool are kept as properties. The view mode subject is used only
 * while the list is built.
 */
class CellsSettingsViewModel(
    private val documentConverter: DocumentConverter,
    private val cellsPreferenceTool: CellsPreferenceTool,
    viewModeSubject: ViewModeSubject
) : ViewModel() {
    /**
     * Share is shown only when the file has an id and the customization sets mentionShare to true.
     * A null anywhere in that chain hides it. Protection is hidden for open formats, and whenever
     * canEditProtection is not true. Search is labelled "find" in read-only mode and "find and
     * replace" when editable.
     */
    val state: Flow<List<SettingItem>> = flowOf(
        listOfNotNull(
            SettingData(R.string.cells_spreadsheet_settings, icon = R.drawable.ic_table_settings, needDivider = true, action = SettingsAction.Settings),
            SettingData(R.string.context_region_setting, icon = editorsR.drawable.ic_region_settings, needDivider = true, action = SettingsAction.Region),
            if (documentConverter.fileId == null || cellsPreferenceTool.documentInfo?.editorConfig?.customization?.mentionShare != true) null else SettingData(editorsR.string.context_settings_share, icon = editorsR.drawable.ic_share, needDivider = false, action = SettingsAction.Share),
            SettingData(toolkitR.string.export_send_copy, icon = editorsR.drawable.ic_settings_send_copy, needDivider = false, action = SettingsAction.SendCopy),
            SettingData(editorsR.string.context_settings_main_export, icon = editorsR.drawable.ic_export, needDivider = true, action = SettingsAction.Export),
            SettingData(editorsR.string.context_settings_download_as, icon = editorsR.drawable.ic_download, needDivider = true, action = SettingsAction.Download),
            SettingData(editorsR.string.context_settings_main_print, icon = editorsR.drawable.ic_print, action = SettingsAction.Print),
            SettingData(if (!viewModeSubject.isEditable()) editorsR.string.dialog_search_find else editorsR.string.dialog_search_find_and_replace, icon = editorsR.drawable.ic_search, action = SettingsAction.Search),
            if (FileExtensions.isOpenFormat(documentConverter.fileExt) || viewModeSubject.current?.canEditProtection != true) null else SettingData(editorsR.string.context_protection_title, icon = editorsR.drawable.ic_protection_lock, needDivider = true, action = SettingsAction.Protection),
            SettingHeader(editorsR.string.context_settings_main_about),
            SettingData(R.string.cells_context_settings_main_info, icon = editorsR.drawable.ic_document_info, needDivider = true, action = SettingsAction.Info),
            SettingData(toolkitR.string.help_and_feedback_title, icon = toolkitR.drawable.ic_help, needDivider = true, action = SettingsAction.HelpAndFeedback),
            SettingData(editorsR.string.context_settings_main_about, icon = editorsR.drawable.ic_info, needDivider = true, action = SettingsAction.About),
        )
    )
}
