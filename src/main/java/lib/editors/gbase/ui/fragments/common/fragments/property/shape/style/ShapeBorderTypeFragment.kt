/*
 * Shows a property screen for choosing a shape's border type: the selected type from the Koin view
 * model's flow is rendered by BorderTypeScreen, and each choice the screen reports goes back
 * through setBorder.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.shape.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import lib.editors.gbase.R
import lib.editors.gbase.mvvm.ShapeBorderTypeViewModel
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import org.koin.androidx.compose.koinViewModel

class ShapeBorderTypeFragment : BaseComposePropertyFragment(R.string.settings_border_type) {

    companion object {
        fun newInstance() = ShapeBorderTypeFragment()
    }

    @Composable
    override fun ComposeContent() {
        val vm: ShapeBorderTypeViewModel = koinViewModel()
        // Collection pauses while the lifecycle is below STARTED, so the screen recomposes from
        // this flow only while it is visible.
        val border by vm.selectedType.collectAsStateWithLifecycle()
        BorderTypeScreen(
            border,
            { vm.setBorder(it) }
        )
    }

}
