/*
 * Shows a full-screen list of six page-number placements and, when one is tapped, sends an
 * insert-page-number object event carrying that placement's code to the editor, then closes. The
 * companion opens the screen through the fragment manager and holds the placement list that the
 * composable draws row by row.
 */
package lib.editors.gdocs.ui.fragments.docs.editor

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import app.ui.NestedColumn
import app.ui.TitledItem
import app.util.performTransaction as showFragment
import app.util.withArguments
import lib.editors.base.data.constants.Events
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import lib.editors.gdocs.R
import lib.editors.gdocs.di.EventComponent
import org.koin.android.ext.android.get

class DocsPageNumberFragment : BaseComposeSettingsFragment(R.string.docs_add_page_number_title) {

    companion object {
        fun newInstance() = DocsPageNumberFragment()

        /**
         * With a null manager nothing happens; otherwise a new instance, flagged full-screen, goes
         * into fragmentContainer under TAG.
         */
        fun show(manager: FragmentManager?) {
            manager?.showFragment(
                newInstance().withArguments("key_fullscreen" to true),
                R.id.fragmentContainer,
                TAG,
                true
            )
        }

        val TAG: String = DocsPageNumberFragment::class.java.simpleName

        // Placement codes sent to the editor: 0x10000 = top, 0x20000 = bottom; low bits pick the alignment
        private val positions
            get() = listOf(
                R.string.docs_add_page_number_left_top to 65537,

                R.string.docs_add_page_number_center_top to 65538,

                R.string.docs_add_page_number_right_top to 65536,

                R.string.docs_add_page_number_left_bottom to 131073,

                R.string.docs_add_page_number_center_bottom to 131074,

                R.string.docs_add_page_number_right_bottom to 131072,
            )
    }

    /**
     * The tapped row's code is passed to the editor as the event payload, unchanged, and the
     * fragment then dismisses itself.
     */
    private fun onClick(position: Int) {
        get<EventComponent>().sendObjectEvent(
            Events.KTEventTypeInsertPagenumber.value,
            position
        )
        dismiss()
    }

    @Composable
    override fun ComposeContent() {
        NestedColumn(
            modifier = Modifier
                .background(color = MaterialTheme.colors.surface),
        ) {
            // Rows follow the list order, and every row except the sixth gets a divider. For
            // example, the centre-bottom row sends 131074, which is 0x20000 + 2.
            positions.forEachIndexed { index, pair ->
                TitledItem(
                    title = pair.first,
                    showArrow = false,
                    showDivider = index != positions.lastIndex
                ) { onClick(pair.second) }
            }
        }
    }
}
