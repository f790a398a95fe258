package lib.editors.gdocs.ui.fragments.docs.editor.toc

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity
import lib.editors.base.cvalue.callJsSync
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.R
import lib.editors.gbase.models.types.CTableOfContentsPr
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gdocs.mvvm.DocsTOCStyleViewModel
import org.koin.androidx.compose.koinViewModel

class DocsTOCStyleFragment : BaseComposePropertyFragment(R.string.settings_style) {

    companion object {
        fun newInstance() = DocsTOCStyleFragment()
    }

    /**
     * Read once, synchronously, when the fragment is created. The highlighted style will not
     * follow later changes while this instance lives.
     */
    private val props = callJsSync("asc_GetTableOfContentsPr").use { it.fromCValue<CTableOfContentsPr>() }

    @Composable
    override fun ComposeContent() {
        val density = LocalDensity.current
        val viewModel = koinViewModel<DocsTOCStyleViewModel>()
        // BoxWithConstraints provides maxWidth for the preview size.
        BoxWithConstraints {
            // Preview size: available width by a fixed height of 116
            LaunchedEffect(Unit) {
                // Keyed on Unit, so this runs once when it enters composition. Later width changes
                // do not fetch the styles again.
                viewModel.fetchStyles(Size(maxWidth.value, 116f), density.density)
            }
        }

        DocsTOCStyleScreen(
            styles = viewModel.styles.collectAsState(emptyList()).value,
            styleId = props.stylesType,
        ) { style ->
            viewModel.setStyle(style)
            // Picking a style applies it and leaves this screen at once.
            backStack()
        }
    }
}
