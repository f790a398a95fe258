/*
 * Shows the share screen for one item as a Compose dialog in its own activity. The item id and an
 * optional theme color come from the launching intent and are read lazily on first use. The id
 * keys a ShareViewModel factory, whose state flow is collected with lifecycle awareness and passed
 * to ShareScreen. Both the back action and the sheet's action close the activity.
 */
package app.editors.manager.ui.activities.main

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui2.FragmentHostActivity
import theme.ColorResources
import app.editors.manager.R
import theme.DialogContainer
import app.editors.manager.ui.compose.share.LocalThemes
import app.editors.manager.ui.compose.share.ShareBottomSheet
import app.editors.manager.ui.compose.share.ShareScreen
import app.editors.manager.viewModels.main.ShareViewModel

class ShareActivity : FragmentHostActivity() {

    companion object {
        const val EXTRA_ITEM_ID = "EXTRA_ITEM_ID"
        const val EXTRA_THEME_COLOR = "EXTRA_THEME_COLOR"
    }

    /**
     * Lazy, so the intent is read only at first use inside setContent, not when the activity is
     * constructed.
     */
    private val itemId by lazy { readItemId() }
    private val themeColor by lazy {
        // Stays null unless the extra is present, which lets the fallback below apply.
        intent?.takeIf { it.hasExtra(EXTRA_THEME_COLOR) }?.let { Color(it.getIntExtra(EXTRA_THEME_COLOR, -1)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The factory takes effect only when the view model is first created; later
            // recompositions reuse that instance.
            val vm = viewModel<ShareViewModel>(
                factory = ShareViewModel.factory(itemId)
            )
            val state by vm.state.collectAsStateWithLifecycle()

            CompositionLocalProvider(
                LocalThemes provides true,
            ) {
                // Falls back to the app color when no theme color was passed in the intent
                DialogContainer(
                    themeColor ?: Color(getColor(ColorResources.colorPrimary))
                ) {
                    ShareScreen(
                        state = state,
                        onSnackBar = ::showSnackBar,
                        onBack = ::finish,
                        topBar = {
                            ShareBottomSheet(
                                title = R.string.context_settings_share,
                                onAction = ::finish
                            )
                        }
                    )
                }
            }
        }
    }

    private fun readItemId(): String {
        // A missing extra gives an empty id rather than throwing.
        return intent.getStringExtra(EXTRA_ITEM_ID) ?: ""
    }
}
