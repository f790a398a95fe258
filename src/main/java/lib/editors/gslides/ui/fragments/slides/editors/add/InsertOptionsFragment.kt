/*
 * Builds the insert menu as a nested column of titled items: chart, comment, an optional link
 * entry and drawing. Clicks on chart, comment and link open another fragment through the parent
 * fragment's parent manager. The drawing item instead starts drawing and dismisses this fragment.
 * Comment-only permission, read from the preference tool's document info, disables the chart and
 * link entries.
 */
package lib.editors.gslides.ui.fragments.slides.editors.add

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.TextPropertySubject
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gbase.ui.fragments.base.chart.InsertChartFragment
import lib.editors.gbase.ui.fragments.collaboration.AddCommentFragment
import lib.editors.gslides.ui.fragments.slides.editors.LinkSettingsFragment
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import app.slides.resources.SlideId
import app.ui.NestedColumn
import app.ui.TitledItem
import app.util.FragmentTransactions.performTransaction

class InsertOptionsFragment : BaseEditorsComposeFragment() {

    companion object {

        val TAG: String = InsertOptionsFragment::class.java.simpleName

        fun newInstance(): InsertOptionsFragment {
            return InsertOptionsFragment()
        }

        /**
         * Places a fresh instance under TAG in the slide fragment container of the given manager.
         */
        fun show(fragmentManager: FragmentManager) {
            performTransaction(fragmentManager, newInstance(), SlideId.fragmentContainer, TAG)
        }
    }

    private val pref: EditorsPreferenceTool by inject()
    private val stackSubject: StackSubject by inject()

    @Composable
    override fun FragmentScope.ComposeContent() {
        val documentInfo = pref.documentInfo
        // A missing link anywhere in the document info chain counts as not comment-only, so the
        // entries stay enabled.
        val comment = documentInfo?.document?.permissions?.isComment ?: false

        NestedColumn {
            // Opens through the manager of the parent fragment's host rather than through this
            // fragment's own manager.
            TitledItem(
                title = R.string.settings_chart,
                icon = res().getIcon("ic_chart"),
                enabled = !comment,
                onClick = {
                    InsertChartFragment.show(parentFragment?.parentFragmentManager)
                }
            )
            // The comment entry has no enabled flag, so it stays usable even under comment-only
            // permission.
            TitledItem(
                title = R.string.collaboration_add_comment,
                icon = res().getIcon("ic_comment"),
                onClick = {
                    AddCommentFragment.show(parentFragment?.parentFragmentManager)
                }
            )
            // The link entry appears only when a text property is current and the stack reports a
            // paragraph. It is also disabled while a table is selected.
            if (get<TextPropertySubject>().current != null && stackSubject.isParagraph()) {
                TitledItem(
                    title = R.string.settings_add_other_link,
                    icon = res().getIcon("ic_insert_link"),
                    showDivider = false,
                    enabled = !comment && !stackSubject.isTableSelected(),
                    onClick = {
                        LinkSettingsFragment.show(parentFragment?.parentFragmentManager)
                    }
                )
            }
            // Drawing opens no further screen, which is why it shows no arrow. The menu closes
            // itself right after drawing starts.
            TitledItem(
                title = R.string.settings_add_draw,
                icon = res().getIcon("ic_draw"),
                showDivider = false,
                showArrow = false,
                onClick = {
                    get<DrawSubject>().startDrawing()
                    dismiss()
                }
            )
        }
    }
}
