/*
 * Shows the shape alignment choices as a checkbox list. Tapping a choice sends its type to the
 * injected BaseEventComponent and dismisses this fragment.
 */
package lib.editors.gbase.ui.fragments.common.fragments

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.ListItemCheckbox
import app.ui.NestedColumn
import lib.editors.gbase.R
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import org.koin.compose.koinInject

class EditorsShapeAlignFragment : BaseComposeSettingsFragment(R.string.settings_table_align) {
    @Composable
    override fun ComposeContent() {
        NestedColumn {
            val component = koinInject<BaseEventComponent>()
            QuickPanelButton.ShapeAlign.all.forEachIndexed { index, alignItem ->
                if(alignItem is QuickPanelButton.ShapeAlign) {
                    ListItemCheckbox(
                        title = stringResource(alignItem.title),
                        icon = alignItem.icon as? Int,
                        showDivider = index != QuickPanelButton.ShapeAlign.all.lastIndex
                    ) {
                        component.setShapeAlign(alignItem.type)
                        // Dismisses the fragment right after applying the choice, so one tap both
                        // sets the alignment and closes the list.
                        dismiss()
                    }
                }
            }
        }
    }

    companion object {
        val TAG: String = EditorsShapeAlignFragment::class.java.simpleName

        fun newInstance() = EditorsShapeAlignFragment()
    }
}
