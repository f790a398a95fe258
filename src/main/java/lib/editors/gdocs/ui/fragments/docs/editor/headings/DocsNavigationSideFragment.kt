/*
 * Shows a 360 dp side panel that lists the document outline and lets the user jump to an entry. It
 * emits true on the shared ShowNavigationSubject when created and false when its view is
 * destroyed, so subscribers to that subject can follow when the panel is open. The content reads
 * the outline once through a synchronous JavaScript call and passes each clicked id to an
 * asynchronous navigation call.
 */
package lib.editors.gdocs.ui.fragments.docs.editor.headings

import android.os.Bundle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.ui.AppTopBar

import lib.editors.base.cvalue.callJs
import lib.editors.base.cvalue.callJsSync
import lib.editors.gbase.models.types.CDocumentOutline
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gdocs.R
import lib.editors.gdocs.rx.ShowNavigationSubject

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DocsNavigationSideFragment : BaseEditorsComposeFragment(), KoinComponent {

    companion object {

        val TAG: String = DocsNavigationSideFragment::class.java.simpleName

        fun newInstance(): DocsNavigationSideFragment {
            return DocsNavigationSideFragment()
        }
    }

    /**
     * Closing through hide() takes the same back-stack path as the top bar's close button.
     */
    fun hide() {
        backStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate rather than in the composable, so it fires once per fragment
        // creation and not on each recomposition.
        get<ShowNavigationSubject>().emit(true)
    }

    @Composable
    override fun FragmentScope.ComposeContent() {
        Column(
            modifier = Modifier
                .width(360.dp)
                .background(MaterialTheme.colors.surface)
                .border(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.05f)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AppTopBar(
                modifier = Modifier.height(48.dp),
                title = R.string.docs_navigation_title,
                isClose = true,
                onBackClick = ::backStack
            )

            // remember has no keys, so the synchronous call runs only when this content first
            // enters composition. The outline is therefore not re-read while the panel stays
            // shown.
            val state = remember {
                CDocumentOutline.fromCValue(callJsSync("asc_ShowDocumentOutline"))
            }

            DocsHeadingsScreen(
                outline = state,
                onClick = { id -> callJs("asc_NavigateTo", id) }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        get<ShowNavigationSubject>().emit(false)
    }
}
