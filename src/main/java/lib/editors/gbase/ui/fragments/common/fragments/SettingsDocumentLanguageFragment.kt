package lib.editors.gbase.ui.fragments.common.fragments

import android.os.Bundle
import android.view.View
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import lib.editors.gbase.R
import org.koin.core.component.KoinComponent

class SettingsDocumentLanguageFragment : SettingsBaseEditorsFragment(R.layout.line_setting_framelayout), KoinComponent, SetMenuStateCallback {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        settingsRoot.setContent {
            SettingsCellTitle(titleRes = R.string.setting_document_language_title, trailingIconProvider = { icon() },)
        }
    }

    /**
     * Intentionally empty; this cell has no state to refresh.
     */
    override fun setState() {

    }

    /**
     * Supplied as the trailing icon provider; a null contentDescription keeps accessibility
     * services from announcing the icon.
     */
    private val icon = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null,
        )
    }
}
