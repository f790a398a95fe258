/*
 * Shows a picker for the document's review display mode. The view model comes from Koin, and its
 * currentMode is collected as lifecycle-aware state, so each new emission recomposes the screen.
 * MainScreen draws a header with a back action, then one row for each DisplayMode entry. A row is
 * marked when its type equals the current mode's type, and tapping it sends that entry to the view
 * model's setMode. MainScreen only reads plain values and lambdas, so all of the state stays in
 * ComposeContent.
 */
package lib.editors.gdocs.ui.fragments.docs.collaboration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gdocs.R
import lib.editors.gdocs.mvp.models.DisplayMode
import lib.editors.gdocs.mvvm.DocsDisplayModeViewModel

import app.ui.NestedColumn
import app.ui.ResourceCheckbox
import app.ui.ResourceLabeledButton

import org.koin.androidx.compose.koinViewModel

class DocsDisplayModeReviewFragment : BaseComposePropertyFragment() {

    companion object {
        fun newInstance() = DocsDisplayModeReviewFragment()
    }

    @Composable
    override fun ComposeContent() {
        val viewModel = koinViewModel<DocsDisplayModeViewModel>()

        // The collected value may be null, and cm?.type then passes null as the current type.
        val cm by viewModel.currentMode.collectAsStateWithLifecycle()
        // This is worked out again on every recomposition from the fragment count at that moment:
        // it is true when the manager holds zero or one fragment, and false at two or more.
        val isSingleFragment = currentFragmentManager.fragments.size <= 1

        MainScreen(
            currentType = cm?.type,
            isSingle = isSingleFragment,
            onBack = ::onBackPressed,
            onClick = { mode ->
                viewModel.setMode(mode)
            }
        )
    }

    @Composable
    private fun MainScreen(
        currentType: Int?,
        isSingle: Boolean,
        onBack: () -> Unit,
        onClick: (DisplayMode) -> Unit
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ResourceCheckbox(
                modifier = Modifier.height(48.dp),
                resource = R.string.review_display_mode,
                isSingle = isSingle,
                onClickBack = onBack,
            )
            NestedColumn(
                modifier = Modifier.padding(bottom = 12.dp),
                content = {
                    DisplayMode.entries.forEach { mode ->
                        val title = mode.title
                        val desc = mode.description
                        // This compares an Int? with an Int, so a null currentType never matches
                        // and every row shows unmarked. Any entry that shares the current type
                        // shows marked.
                        val checked = currentType == mode.type

                        ResourceLabeledButton(
                            titleResId = title,
                            subtitleResId = desc,
                            icon = checked,
                            onClick = { onClick(mode) },
                        )
                    }
                },
            )
        }
    }
}
