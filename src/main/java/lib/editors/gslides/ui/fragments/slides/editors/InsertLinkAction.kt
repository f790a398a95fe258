/*
 * Composable top-bar done button that sends the insert-link event to the view model and closes the
 * link settings fragment.
 */
package lib.editors.gslides.ui.fragments.slides.editors

import androidx.compose.runtime.Composable
import app.ui.TopAppBarAction
import lib.editors.gbase.R
import lib.editors.gslides.mvvm.LinkEvent
import lib.editors.gslides.mvvm.LinkSettingsViewModel

internal class InsertLinkAction(
    private val viewModel: LinkSettingsViewModel,
    private val fragment: SlidesLinkSettingsFragment
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TopAppBarAction(
            drawable = R.drawable.drawable_ic_done,
            enabled = viewModel.checkFields(),
            onClick = {
                viewModel.obtainEvent(LinkEvent.InsertLink)
                fragment.dismiss()
            })
    }

}
