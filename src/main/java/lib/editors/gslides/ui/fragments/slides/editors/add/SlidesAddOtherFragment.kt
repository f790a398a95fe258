/*
 * Lists insert actions for a slide (chart, comment and, when allowed, link), and each one opens
 * its own child fragment through childFragmentManager. A comment-only permission, read from the
 * document info in the editor preferences, switches off the arrow on the chart and link items. The
 * link item appears only when the current text property is not empty and the current stack reports
 * a paragraph.
 */
package lib.editors.gslides.ui.fragments.slides.editors.add

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import app.ui.AppArrowItem
import app.ui.NestedColumn
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.TextPropertySubject
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gslides.R as GslidesR
import lib.toolkit.base.managers.utils.FragmentUtils
import org.koin.android.ext.android.getKoinScope

class SlidesAddOtherFragment : BaseEditorsComposeFragment() {

    companion object {
        val TAG = SlidesAddOtherFragment::class.java.simpleName
        fun newInstance() = SlidesAddOtherFragment()

        fun show(fragmentManager: FragmentManager) {
            val fragment = newInstance()
            FragmentUtils.showFragment(
                fragmentManager,
                fragment,
                GslidesR.id.fragmentContainer,
                TAG
            )
        }
    }

    /**
     * Resolved from the Koin scope on first use, which happens during composition, after the
     * fragment is attached.
     */
    private val pref by lazy {
        getKoinScope()
            .get<EditorsPreferenceTool>()
    }

    @Composable
    override fun FragmentScope.ComposeContent() {
        // Any null along the chain yields false, so a missing document or permission object is
        // treated as full edit access.
        val comment = pref.documentInfo?.document?.permissions?.isComment ?: false
        NestedColumn {

            // `comment` only turns off the arrow; onClick is still set, so the chart screen can
            // still be opened.
            AppArrowItem(
                icon = R.drawable.ic_chart,
                title = R.string.settings_chart,
                enableArrow = !comment,
                onClick = { SlidesAddChartFragment.show(childFragmentManager) }
            )

            // enableArrow is not passed here, so this item looks the same whatever the comment
            // permission.
            AppArrowItem(
                icon = R.drawable.ic_comment,
                title = R.string.collaboration_add_comment,
                onClick = { CommentAddFragment.showAddComment(childFragmentManager) }
            )

            // A link can only be inserted for non-empty text inside a paragraph
            val isChangeable = with(getKoinScope()) {
                // `&&` short-circuits, so StackSubject is fetched only when the text property is
                // not empty.
                get<TextPropertySubject>().isNotEmpty() && get<StackSubject>().isParagraph()
            }

            if(isChangeable) {
                // As the last item in the column, it is drawn without a divider.
                AppArrowItem(
                    icon = lib.toolkit.base.R.drawable.ic_insert_link,
                    title = R.string.settings_add_other_link,
                    dividerVisible = false,
                    enableArrow = !comment,
                    onClick = { SlideInsertLinkFragment.show(childFragmentManager) }
                )
            }
        }
    }

}
