/*
 * Shows the document settings screen as a Compose fragment with four rows: document language,
 * non-printing symbols, AI visibility and the word counter. The non-printing and AI rows keep
 * their own remembered state, seeded once from preferences and written back when toggled. The word
 * counter row reads and writes only through the statistics manager's flow. The non-printing toggle
 * also sends a JSON event to the editor core so the open document redraws.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.fragment.app.FragmentManager
import app.ui.AppScaffold
import app.ui.AppTopBar
import app.ui.NestedColumn
import app.ui.ResourceTitledCheckbox
import app.ui.titledItem
import app.ui.TitledItem
import app.util.performTransaction
import lib.editors.base.CoreExtBase
import lib.editors.base.data.SColorScheme
import lib.editors.base.data.constants.Events
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.managers.tools.StylePreferences
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gbase.ui.fragments.common.fragments.SettingsDocumentLanguageFragment
import lib.editors.gdocs.R
import lib.editors.gdocs.managers.tools.DocsPreferenceTool
import lib.editors.gdocs.managers.tools.DocsStatisticsManager
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 *
 * Docs document settings.
 *
 */
class DocsDocumentSettings : BaseEditorsComposeFragment() {

    companion object {
        /**
         * Used as the transaction tag when the screen is opened through show.
         */
        val TAG: String = DocsDocumentSettings::class.java.simpleName

        fun newInstance(): DocsDocumentSettings {
            return DocsDocumentSettings()
        }

        /**
         * A null manager makes this a no-op; no fragment is created.
         */
        fun show(manager: FragmentManager?) {
            manager?.let { manager ->
                val fragment = newInstance()
                manager.performTransaction(fragment, R.id.fragmentContainer, TAG, true)
            }
        }
    }

    /**
     * All four dependencies are resolved lazily by Koin on first access.
     */
    private val preferenceTool: DocsPreferenceTool by inject()
    private val eventComponent: BaseEventComponent by inject()
    internal val docsStatisticsManager: DocsStatisticsManager by inject()
    internal val editorsPreference: EditorsPreferenceTool by inject()

    /**
     * Show non printing.
     *
     * @param isShow show
     */
    internal fun showNonPrinting(isShow: Boolean) {
        // The preference is saved before the event is sent, so the stored value already matches
        // what the editor is told.
        preferenceTool.showNonPrinting(isShow)
        // The boolean is interpolated directly, giving for example {"display":true}.
        val json = "{\"display\":${isShow}}"
        eventComponent.sendObjectEvent(Events.KTEventTypeDoNonprintingDisplay.value, json)
    }

    @Composable
    override fun FragmentScope.ComposeContent() {
        var colorScheme by remember { mutableStateOf<SColorScheme?>(null) }
        // Reads false until the flow first emits.
        val isWordCounterEnabled by docsStatisticsManager.isWordCounterEnabled.collectAsState(initial = false)
        // Seeded from the preference only on first composition; afterwards only the checkbox
        // callback changes it.
        var isNonPrinting by remember { mutableStateOf(preferenceTool.isNonPrinting) }
        var isShowAi by remember { mutableStateOf(editorsPreference.isShowAi) }

        // SideEffect runs after every successful recomposition, so the color schemes are requested
        // again each time.
        SideEffect {
            get<StylePreferences>().getColorSchemes { color ->
                val event = Events.KTEventTypeGetColorSchemes.value
                // Expects callEvent to return an Int used as an index into the scheme list.
                colorScheme = color[CoreExtBase.callEvent(event, null) as Int]
            }
        }

        AppScaffold(
            topBar = {
                AppTopBar(title = R.string.docs_document_settings) { onBackPressed() }
            },
            content = {
                NestedColumn {
                    //Set Document language
                    TitledItem(title = lib.editors.gbase.R.string.settings_document_language) {
                        // Opens the language screen in the same container, with no tag.
                        parentFragmentManager.performTransaction(SettingsDocumentLanguageFragment(), R.id.fragmentContainer, null, true)
                    }
                    //Enable non printing
                    ResourceTitledCheckbox(
                        titleRes = R.string.settings_non_printing_symbols,
                        checked = isNonPrinting
                    ) {
                        // Local state changes first so the checkbox flips at once, then the
                        // preference and editor event follow.
                        isNonPrinting = it
                        showNonPrinting(it)
                    }
                    //Show AI
                    ResourceTitledCheckbox(
                        titleRes = lib.editors.gbase.R.string.ai_hide_title,
                        checked = isShowAi
                    ) {
                        isShowAi = it
                        // Only persisted; unlike non-printing, no event reaches the editor.
                        editorsPreference.isShowAi = it
                    }

                    // The checked state comes from the manager's flow, so the box changes only
                    // after the manager emits the new value.
                    ResourceTitledCheckbox(
                        titleRes = R.string.word_counter,
                        checked = isWordCounterEnabled,
                        onCheck = docsStatisticsManager::setWordCounterEnabled
                    )
                }
            }
        )
    }

}
