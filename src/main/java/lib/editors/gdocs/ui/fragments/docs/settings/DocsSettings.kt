/*
 * Routes each tap in the document editor's settings menu to its sub-screen or action, keyed on the
 * SettingsAction subtype. Most branches open a screen in parentFragmentManager and leave the menu
 * in place. A few act directly instead: headings on a phone, clearing form fields, and the
 * mobile-view switch. The menu rows come from DocsSettingsViewModel, and any action this class
 * does not handle falls through to BaseSettings.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import lib.editors.base.cvalue.callJs
import lib.editors.gbase.ai.ui.AiProviderSelectionFragment
import lib.editors.gbase.mvp.models.settings.SettingsAction
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.ui.fragments.base.settings.ApplicationSettingFragment
import lib.editors.gbase.ui.fragments.common.fragments.BaseSettings
import lib.editors.gbase.ui.fragments.common.fragments.protection.ProtectionFragment
import lib.editors.gdocs.managers.tools.DocsPreferenceTool
import lib.editors.gdocs.mvp.models.views.DocsFragmentEvent
import lib.editors.gdocs.mvvm.DocsSettingsViewModel
import lib.editors.gdocs.mvvm.FormsEvent
import lib.editors.gdocs.mvvm.FormsViewModel
import lib.editors.gdocs.ui.fragments.docs.editor.add.DocsSettingsFootnoteFragment
import lib.editors.gdocs.ui.fragments.docs.editor.headings.DocsHeadingsSettingsFragment
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.util.withArguments

internal class DocsSettings : BaseSettings() {

    companion object {
        /**
         * Stores helpUrl, which may be null, as the "KEY_HELP_URL" fragment argument.
         */
        fun newInstance(helpUrl: String?): DocsSettings {
            return DocsSettings().withArguments("KEY_HELP_URL" to helpUrl)
        }
    }

    /**
     * Each branch handles one action; a subtype not listed here goes to BaseSettings.onClick
     * unchanged.
     */
    override fun onClick(action: SettingsAction) {
        when (action) {
            is SettingsAction.Info -> DocsSettingsDocumentInfo.show(parentFragmentManager)
            is SettingsAction.Headings ->
                if (isTablet()) DocsHeadingsSettingsFragment.show(parentFragmentManager)
                else {
                    // On non-tablet layouts the menu closes first, and the headings screen is
                    // requested through the shared FragmentEventSubject instead of being pushed
                    // onto this fragment manager.
                    dismiss()
                    get<FragmentEventSubject>().emit(DocsFragmentEvent.Headings())
                }

            is SettingsAction.Settings -> DocsDocumentSettings.show(parentFragmentManager)
            is SettingsAction.Layout -> DocsLayoutFragment.show(parentFragmentManager)
            is SettingsAction.Footnotes -> DocsSettingsFootnoteFragment.show(parentFragmentManager)
            is SettingsAction.Protection -> ProtectionFragment.show(parentFragmentManager, true)
            is SettingsAction.Download -> DocsSettingsSave.show(parentFragmentManager)
            is SettingsAction.Export -> DocsSettingsSave.show(parentFragmentManager, true)
            is SettingsAction.About -> DocsSettingsAbout.show(parentFragmentManager)
            is SettingsAction.AiSettings -> AiProviderSelectionFragment.show(parentFragmentManager)
            is SettingsAction.AppSetting -> {
                // The same DocsPreferenceTool instance is captured by the result listener below
                // and read for the initial spell-check value.
                val editorPreferenceTool: DocsPreferenceTool = get()
                // Registered before the app settings screen opens (which replaces this menu) so its
                // "spell_check" result gets saved; a later registration for the same key replaces this one.
                parentFragmentManager.setFragmentResultListener("spell_check", requireActivity()) { _, bundle ->
                    editorPreferenceTool.spellCheck = bundle.getBoolean("spell_check")
                }
                // Passes the stored spell-check flag so the settings screen opens showing the
                // current state.
                ApplicationSettingFragment.show(parentFragmentManager, editorPreferenceTool.spellCheck)
            }

            is SettingsAction.ClearFields -> {
                // Sends Clear to FormsViewModel first, then closes the menu.
                getViewModel<FormsViewModel>()
                    .obtainEvent(FormsEvent.Clear)
                dismiss()
            }

            is SettingsAction.Mobile -> {
                val editorPreferenceTool: DocsPreferenceTool = get()
                // The flag is saved before the script call, so the stored preference already holds
                // the new value when reader mode changes; the menu stays open.
                editorPreferenceTool.mobileView = action.isEnable
                callJs("ChangeReaderMode")
            }

            else -> super.onClick(action)
        }
    }

    /**
     * Returns the view model's state object itself rather than a snapshot of the items.
     */
    override fun getItems() = getViewModel<DocsSettingsViewModel>().state
}
