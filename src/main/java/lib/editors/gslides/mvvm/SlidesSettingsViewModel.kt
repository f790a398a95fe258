/*
 * Builds the slides editor's settings menu once, at construction, and exposes it as a flow that
 * emits that single list. Each entry pairs a title and icon resource with a SettingsAction, and a
 * SettingHeader splits the action entries from the about entries. The share and protection
 * entries, and the search title, depend on the converter, the preference tool and the view mode as
 * they stand during init. Later changes to those sources are not reflected, because the list is
 * never rebuilt.
 */
package lib.editors.gslides.mvvm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.mvp.models.settings.SettingsAction
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.views.compose.SettingData
import lib.editors.gbase.ui.views.compose.SettingHeader
import lib.editors.gbase.ui.views.compose.SettingItem
import lib.editors.gslides.R
import lib.editors.gslides.managers.tools.SlidePreferenceTool
import lib.toolkit.base.managers.tools.FileExtensions

/**
 * The constructor arguments are read only inside init. viewModeSubject is a plain parameter, not a
 * property, so it cannot be reached after construction.
 */
class SlidesSettingsViewModel(
    private val documentConverter: DocumentConverter,
    private val slidePreferenceTool: SlidePreferenceTool,
    viewModeSubject: ViewModeSubject
) : ViewModel() {

    /**
     * Assigned once in init. Each collector receives the same prebuilt list.
     */
    val state: Flow<List<SettingItem>>

    init {
        // listOfNotNull drops the entries that a takeIf turned into null, so the menu keeps the
        // order written here minus any hidden items. The explicit SettingItem type lets
        // SettingData and SettingHeader share one list. Share appears only when fileId is non-null
        // and mentionShare is exactly true. A null anywhere in the documentInfo chain hides it.
        val settings = listOfNotNull<SettingItem>(
            SettingData(
                title = R.string.slides_presentation_settings,
                resId = R.drawable.ic_presentation_settings,
                isNext = true,
                settingsAction = SettingsAction.Settings
            ),
            SettingData(
                title = lib.editors.gbase.R.string.context_application_setting,
                resId = lib.editors.gbase.R.drawable.ic_app_settings,
                isNext = true,
                settingsAction = SettingsAction.AppSetting
            ),
            (SettingData(
                title = lib.editors.gbase.R.string.context_settings_share,
                resId = lib.editors.gbase.R.drawable.ic_share,
                isNext = false,
                settingsAction = SettingsAction.Share
            ).takeIf {
                (documentConverter.fileId != null) && (slidePreferenceTool.documentInfo?.editorConfig?.customization?.mentionShare == true)
            }),
            SettingData(
                title = lib.toolkit.base.R.string.export_send_copy,
                resId = lib.editors.gbase.R.drawable.ic_settings_send_copy,
                isNext = false,
                settingsAction = SettingsAction.SendCopy
            ),
            SettingData(
                title = lib.editors.gbase.R.string.context_settings_main_export,
                resId = lib.editors.gbase.R.drawable.ic_export,
                isNext = true,
                settingsAction = SettingsAction.Export
            ),
            SettingData(
                title = lib.editors.gbase.R.string.context_settings_download_as,
                resId = lib.editors.gbase.R.drawable.ic_download,
                isNext = true,
                settingsAction = SettingsAction.Download
            ),
            SettingData(
                title = lib.editors.gbase.R.string.context_settings_main_print,
                resId = lib.editors.gbase.R.drawable.ic_print,
                settingsAction = SettingsAction.Print
            ),
            SettingData(
                title = if (viewModeSubject.isEditable) {
                    // An editable view mode gets the find-and-replace title. Otherwise the
                    // find-only title is used.
                    lib.editors.gbase.R.string.dialog_search_find_and_replace
                } else {
                    lib.editors.gbase.R.string.dialog_search_find
                },
                resId = lib.editors.gbase.R.drawable.ic_search,
                settingsAction = SettingsAction.Search
            ),
            (SettingData(
                title = lib.editors.gbase.R.string.context_protection_title,
                resId = lib.editors.gbase.R.drawable.ic_protection_lock,
                isNext = true,
                settingsAction = SettingsAction.Protection
            ).takeIf {
                // The entry survives this first check only when the file extension is not an open
                // format.
                !FileExtensions.isOpenFormat(documentConverter.fileExt)
            }.takeIf {
                // The second takeIf receives the first one's result, so the entry stays non-null
                // only when both checks pass. For example, an open format with canEditProtection
                // true is already null, and it stays null.
                viewModeSubject.current.canEditProtection
            }),
            SettingHeader(
                title = lib.editors.gbase.R.string.context_settings_main_about
            ),
            SettingData(
                title = R.string.slides_context_settings_main_info,
                resId = lib.editors.gbase.R.drawable.ic_document_info,
                isNext = true,
                settingsAction = SettingsAction.Info
            ),
            SettingData(
                title = lib.toolkit.base.R.string.help_and_feedback_title,
                resId = lib.toolkit.base.R.drawable.ic_help,
                isNext = true,
                settingsAction = SettingsAction.HelpAndFeedback
            ),
            SettingData(
                title = lib.editors.gbase.R.string.context_settings_main_about,
                resId = lib.editors.gbase.R.drawable.ic_info,
                isNext = true,
                settingsAction = SettingsAction.About
            )
        )
        // flowOf emits this one snapshot and then completes.
        state = flowOf(settings)
    }
}
