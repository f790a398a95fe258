/*
 * Base settings sheet for the editors. It renders the settings items a subclass supplies through
 * getItems() and shows a top bar with the file name and, when present, an auto-save status line.
 * Every tapped item arrives in onClick, which handles the actions common to all editors and
 * ignores the rest so a subclass override can take them. The managers it uses (AutoSaveManager,
 * DocumentConverter, SearchSubject) come from Koin and are looked up again at the point of use
 * rather than held in fields.
 */
package lib.editors.gbase.ui.fragments.common.fragments

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import app.ui.AppScaffold
import app.ui.TopBar

import kotlinx.coroutines.flow.Flow

import lib.editors.gbase.managers.tools.AutoSaveManager
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.managers.tools.ILicenseManager
import lib.editors.gbase.mvp.models.SearchMode
import lib.editors.gbase.mvp.models.settings.SettingsAction
import lib.editors.gbase.rx.SearchSubject
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gbase.ui.fragments.base.settings.SettingsDocumentInfo
import lib.editors.gbase.ui.views.compose.EditorsSettings
import lib.editors.gbase.ui.views.compose.SettingItem

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

abstract class BaseSettings : BaseEditorsComposeFragment() {

    companion object {
        /**
         * Argument key whose string value is passed to HelpAndFeedbackFragment when the Help and
         * Feedback item is tapped.
         */
        const val KEY_HELP_URL = "KEY_HELP_URL"
    }

    private val licenseManager by inject<ILicenseManager>()
    private var license = false

    /**
     * Stream of items to show; each emission replaces the whole list on screen.
     */
    abstract fun getItems(): Flow<List<SettingItem>>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        license = true != licenseManager.getLicense()?.about
    }

    @Composable
    override fun FragmentScope.ComposeContent() {
        // The list is empty until the flow first emits. getItems() runs on every recomposition,
        // and collectAsState restarts collection whenever it returns a different Flow instance.
        val items = getItems().collectAsState(emptyList())

        // Holds a nullable string resource id. When it is null the title shows only the file name;
        // otherwise the status text appears under the name.
        val toolbarAutoSaveStatus by get<AutoSaveManager>().saveStatusFlow.collectAsState()
        val toolbarFileName = get<DocumentConverter>().fileName

        AppScaffold(
            topBar = {
                TopBar(
                    title = {
                        if (toolbarAutoSaveStatus != null) {
                            // Start alignment applies to the file name; the status line below
                            // overrides it for itself.
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                Text(text = toolbarFileName)
                                // The status text is centred horizontally and dimmed to 60% alpha
                                // of onSurface. The !! is reached only inside the non-null branch.
                                Text(
                                    modifier = Modifier.align(Alignment.CenterHorizontally),
                                    text = stringResource(id = toolbarAutoSaveStatus!!),
                                    style = MaterialTheme.typography.bodySmall,
                                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.60f)
                                )
                            }
                        } else {
                            Text(text = toolbarFileName)
                        }
                    },
                    isClose = true,
                    onNavigationClick = this@BaseSettings::dismiss
                )
            }
        ) {
            // Each tap on an item is sent back to onClick with that item's SettingsAction.
            EditorsSettings(
                items = items.value,
                onClick = this@BaseSettings::onClick
            )
        }
    }

    /**
     * Subclasses that override this should call super to keep the shared handling. Some branches
     * close the sheet before acting and some after, and Share, Info and HelpAndFeedback leave it
     * open.
     */
    open fun onClick(action: SettingsAction) {
        when (action) {
            // The current file extension goes to the share settings.
            SettingsAction.Share -> editor.showShareSettings(get<DocumentConverter>().fileExt)
            is SettingsAction.SendCopy -> {
                // The sheet is closed before the copy is sent.
                dismiss()
                editor.sendCopy()
            }

            is SettingsAction.Info -> {
                SettingsDocumentInfo.show(parentFragmentManager)
            }

            is SettingsAction.Print -> {
                // Printing starts before the sheet is dismissed.
                editor.printDocument()
                dismiss()
            }

            is SettingsAction.Search -> {
                // Announces search mode to whatever collects the shared SearchSubject, then closes
                // the sheet.
                get<SearchSubject<*>>().emit(SearchMode.Search)
                dismiss()
            }

            is SettingsAction.HelpAndFeedback -> {
                // The help URL is null when the fragment was created without KEY_HELP_URL.
                HelpAndFeedbackFragment.show(parentFragmentManager, arguments?.getString(KEY_HELP_URL))
            }

            is SettingsAction.AutoSave -> {
                // The toggle's new state is passed straight to the auto-save manager.
                get<AutoSaveManager>().setAutoSaveGap(action.isEnable)
            }

            is SettingsAction.Save -> {
                // A tap on a disabled Save item does nothing.
                if (action.isEnabled) {
                    get<AutoSaveManager>().save()
                }
            }

            // The rest belong to one editor and are handled by its subclass.
            else -> Unit
        }
    }

}
