/*
 * Lists the formats a subclass supplies as tappable rows. Tapping a row closes the screen and asks
 * the editor to convert to that format. The export flag, read from the fragment's arguments, picks
 * the title and is passed to the conversion.
 */
package lib.editors.gbase.ui.fragments.base.settings

import androidx.compose.runtime.Composable
import app.ui.AppScaffold
import app.ui.NestedColumn
import app.ui.TopBar
import app.ui.titledItem
import lib.editors.gbase.R
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope

abstract class BaseSettingsSave : BaseEditorsComposeFragment() {

    abstract val formats: List<FormatItem>

    /**
     * False when arguments are missing or lack the key, so the screen falls back to download mode.
     */
    private val isExport
        get() = arguments?.getBoolean(KEY_EXPORT) == true

    @Composable
    override fun FragmentScope.ComposeContent() {
        // The back arrow shows only while the parent fragment manager holds fewer than two
        // fragments.
        AppScaffold(
            topBar = {
                TopBar(
                    title = if (isExport) R.string.context_settings_main_export
                    else R.string.context_settings_download_as,
                    showNavigation = parentFragmentManager.fragments.size < 2,
                    onBackClick = ::onBackPressed
                )
            }
        ) {
            NestedColumn {
                // Rows follow the order of formats.
                formats.forEach { item ->
                    titledItem(
                        title = item.title,
                        icon = item.icon,
                        onClick = {
                            dismiss()
                            editor.convert(item.format, isExport)
                        }
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Callers store a boolean under this key in the fragment's arguments to open it in export
         * mode.
         */
        const val KEY_EXPORT = "key_export"
    }

}
