/*
 * Shows the spreadsheet editor's "add other" menu as a Compose list of five actions: image,
 * comment, sort and filter, link, and drawing. Two flags read from the injected preference tool's
 * document permissions decide which items are enabled on each composition. Four items open another
 * fragment through the parent fragment's parent manager. The drawing item instead starts drawing
 * through a DrawSubject and then dismisses this menu.
 */
package lib.editors.gcells.ui.fragments.cells.editor.add

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import app.ui.AppArrowItem
import app.ui.AppScaffold
import app.ui.NestedColumn
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gbase.ui.fragments.collaboration.AddCommentFragment
import lib.editors.gbase.ui.fragments.common.fragments.add.image.AddImageFragment
import lib.editors.gcells.R
import lib.editors.gcells.ui.fragments.cells.editor.CellsLinkSettingsFragment
import lib.toolkit.base.managers.utils.FragmentUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import lib.editors.gbase.R.drawable
import lib.editors.gbase.R.string
import lib.toolkit.base.R.drawable as RDrawable

class CellsAddOtherFragment : BaseEditorsComposeFragment() {
    companion object {
        val TAG: String = CellsAddOtherFragment::class.java.simpleName

        fun newInstance() = CellsAddOtherFragment()

        /**
         * A null manager makes this a no-op. Otherwise a new instance goes into
         * R.id.fragmentContainer under TAG.
         */
        fun show(manager: FragmentManager?) {
            manager?.let {
                FragmentUtils.showFragment(
                    it,
                    newInstance(),
                    R.id.fragmentContainer,
                    TAG,
                    true
                )
            }
        }
    }

    /**
     * Injected lazily by Koin, so the preference tool is first resolved when the composable reads
     * it.
     */
    private val pref: EditorsPreferenceTool by inject()

    @Composable
    override fun FragmentScope.ComposeContent() {
        // Missing permission info leaves filtering allowed and the document not in comment-only mode
        val isFilter = pref.documentInfo?.document?.permissions?.modifyFilter ?: true
        val isComment = pref.documentInfo?.document?.permissions?.isComment ?: false

        AppScaffold(
            content = {
                NestedColumn {
                    // The image and link items turn off in comment-only mode. The comment and draw
                    // items set no enabled flag, so both stay active whatever the permissions are.
                    AppArrowItem(
                        text = string.settings_add_image_title,
                        startIcon = RDrawable.ic_image,
                        enabled = !isComment
                    ) {
                        // Passes parentFragment?.parentFragmentManager, not this fragment's own
                        // manager. The result is null when this fragment has no parent.
                        AddImageFragment.show(parentFragment?.parentFragmentManager)
                    }
                    AppArrowItem(
                        text = string.collaboration_add_comment,
                        startIcon = drawable.ic_comment
                    ) {
                        AddCommentFragment.show(parentFragment?.parentFragmentManager)
                    }
                    // Only the modifyFilter permission decides this item, so sort and filter can
                    // stay enabled in comment-only mode.
                    AppArrowItem(
                        text = R.string.cells_add_sort_and_filter,
                        startIcon = R.drawable.ic_docs_sort_filter,
                        enabled = isFilter
                    ) {
                        CellsAddSortAndFilterFragment.show(parentFragment?.parentFragmentManager)
                    }
                    // The link and draw items hide the trailing arrow. The draw item, as the last
                    // row, also hides its divider.
                    AppArrowItem(
                        text = string.settings_add_other_link,
                        startIcon = RDrawable.ic_insert_link,
                        arrowVisible = false,
                        enabled = !isComment
                    ) {
                        CellsLinkSettingsFragment.show(parentFragment?.parentFragmentManager)
                    }
                    AppArrowItem(
                        text = string.settings_add_draw,
                        startIcon = drawable.ic_draw,
                        arrowVisible = false,
                        dividerVisible = false
                    ) {
                        // The DrawSubject is looked up in this fragment's Koin scope at click
                        // time. Drawing is started before dismiss() closes this fragment.
                        getKoinScope().get<DrawSubject>().startDrawing()
                        dismiss()
                    }
                }
            }
        )
    }
}
