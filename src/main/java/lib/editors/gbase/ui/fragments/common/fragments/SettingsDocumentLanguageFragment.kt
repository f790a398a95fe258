/*
 * Shows the document-language settings screen as a Compose list: a title row with a search icon on
 * top of one selectable row per language from the view model's state. Tapping a row passes that
 * language's code to the view model. The list redraws whenever the view model's state emits a new
 * value.
 */
package lib.editors.gbase.ui.fragments.common.fragments

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.painterResource
import app.ui.AppSelectItem
import lib.editors.gbase.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class SettingsDocumentLanguageFragment : SettingsBaseEditorsFragment(R.layout.line_setting_framelayout), KoinComponent, SetMenuStateCallback {

    private val viewModel: DocLanguageViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        settingsRoot.setContent {
            // The state may be null; orEmpty below turns that into an empty list, so only the
            // title row is drawn.
            val languages by viewModel.state.collectAsState()
            Column {
                SettingsCellTitle(titleRes = R.string.setting_document_language_title, trailingIconProvider = { icon() },)
                LazyColumn {
                    items(languages.orEmpty()) { language ->
                        AppSelectItem(title = language.array[1], subTitle = language.array[2], isSelected = language.select) {
                            viewModel.setLanguage(language.code)
                        }
                    }
                }
            }
        }
    }

    /**
     * Required by SetMenuStateCallback; this screen does nothing here.
     */
    override fun setState() {

    }

    /**
     * Held as a composable lambda so it can be passed as the title's trailingIconProvider; it has
     * no content description.
     */
    private val icon = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null,
        )
    }
}
