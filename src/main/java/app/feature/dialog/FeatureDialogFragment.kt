/*
 * Shows a dialog listing four features, each a title, a description and an icon resource, and
 * closes itself when the list's button is pressed. Callers open it through the companion's show,
 * which adds a new instance in a fragment transaction. Content then places the shared feature list
 * inside the themed dialog and a scaffold with no top bar, and passes dismiss as the list's
 * callback.
 */
package app.feature.dialog

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import app.resources.ResourceIds
import app.resources.ViewIds
import app.ui.AppScaffold
import app.ui.icons.FragmentTags
import lib.compose.ui.fragments.ComposeDialogFragment
import theme.ThemedDialog

class FeatureDialogFragment : ComposeDialogFragment() {

    /**
     * Fixed when the fragment is built. The order here is the order the rows appear on screen.
     * Each entry holds only resource ids, which the row composables resolve when they draw.
     */
    private val features = listOf(
        Feature(
            title = ResourceIds.feature_1_title,
            description = ResourceIds.feature_1_description,
            icon = ViewIds.feature_1_icon
        ),
        Feature(
            title = ResourceIds.feature_2_title,
            description = ResourceIds.feature_2_description,
            icon = ViewIds.feature_2_icon
        ),
        Feature(
            title = ResourceIds.feature_3_title,
            description = ResourceIds.feature_3_description,
            icon = ViewIds.feature_3_icon
        ),
        Feature(
            title = ResourceIds.feature_4_title,
            description = ResourceIds.feature_4_description,
            icon = ViewIds.feature_4_icon
        ),
    )

    @Composable
    override fun Content() {
        ThemedDialog {
            AppScaffold(showTopBar = false) {
                // The trailing lambda is the list's onDismiss, so the button in the list closes
                // this fragment.
                showFeatureList(features = features) {
                    dismiss()
                }
            }
        }
    }

    companion object {

        /**
         * Adds a fresh instance on every call under the tag from FragmentTags. The commit is
         * asynchronous, so the dialog appears once the transaction runs and not before show
         * returns.
         */
        fun show(fragmentManager: FragmentManager) {
            val transaction = fragmentManager.beginTransaction()
            transaction.add(
                FeatureDialogFragment(),
                FragmentTags.tag()
            ).commit()
        }
    }
}
