/*
 * Hosts the advanced text settings as a Compose property page. ComposeContent gets
 * TextAdditionalViewModel from Koin, collects its state and passes that state, together with the
 * model's style and spacing handlers, to TextAdditionalScreen. Each new state the model emits
 * redraws the screen.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import lib.editors.gbase.R
import lib.editors.gbase.mvvm.TextAdditionalViewModel
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import org.koin.androidx.compose.koinViewModel

class TextAdditionalFragment : BaseComposePropertyFragment(R.string.docs_settings_advanced_settings) {

    @Composable
    override fun ComposeContent() {
        val model: TextAdditionalViewModel = koinViewModel()
        // Collection stops while the lifecycle is below STARTED, and the last value is kept until
        // it resumes.
        val state by model.state.collectAsStateWithLifecycle()
        return TextAdditionalScreen(
            state = state,
            onSelectStyle = model::selectStyle,
            onSpacingUp = model::onSpacingUp,
            onSpacingDown = model::onSpacingDown
        )
    }

    companion object {

        /**
         * Factory that callers use to create the page.
         */
        fun newInstance() = TextAdditionalFragment()
    }
}
