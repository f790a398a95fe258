/*
 * Renders a Compose list of five insert actions for the cells editor: image, comment, sort and
 * filter, link and drawing. Each item's enabled state is computed from document permissions read
 * through EditorsPreferenceTool and from SheetProtectionFlow flags. Four items open their screen
 * through the parent fragment's parent fragment manager, and the drawing item starts drawing and
 * dismisses this fragment.
 */
package lib.editors.gcells.ui.fragments.cells.editor.add

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import app.ui.AppScaffold
import app.ui.NestedColumn
import app.ui.titledItem
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gbase.ui.fragments.collaboration.AddCommentFragment
import lib.editors.gbase.ui.fragments.common.fragments.add.image.AddImageFragment
import lib.editors.gcells.state.SheetProtectionFlow
import lib.editors.gcells.ui.fragments.cells.editor.CellEditorFragment
import app.util.performTransaction
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.compose.getKoin
import app.cells.resources.StringIds
import app.cells.resources.ViewIds

class AddMenuFragment : BaseEditorsComposeFragment() {

    companion object {
        val TAG: String = AddMenuFragment::class.java.simpleName

        fun newInstance() = AddMenuFragment()

        fun show(fragmentManager: FragmentManager?) {
            fragmentManager?.performTransaction(
                newInstance(),
                ViewIds.fragmentContainer,
                TAG, true
            )
        }

    }

    /**
     * Supplies the document permissions that gate the comment-mode and filter items.
     */
    private val pref: EditorsPreferenceTool by inject()

    private val sheetProtectionSubject: SheetProtectionFlow by inject()

    @Composable
    override fun FragmentScope.ComposeContent() {
        // When document info or permissions are missing, modification defaults to allowed and
        // comment mode to off.
        val canModify = pref.documentInfo?.document?.permissions?.modifyFilter ?: true
        val isComment = pref.documentInfo?.document?.permissions?.isComment ?: false

        AppScaffold {
            NestedColumn {
                // Image insertion is blocked in comment mode and whenever editing objects is
                // protected.
                titledItem(
                    title = R.string.settings_add_image_title,
                    icon = getKoin().get<EditorResources>().getIcon("ic_image"),
                    enabled = !isComment && !sheetProtectionSubject.isProtectedEditObject,
                    onClick = {
                        run { AddImageFragment.show(parentFragment?.parentFragmentManager) }
                    },
                )
                // Unlike the image and link items, adding a comment ignores comment mode and
                // depends only on edit-object protection.
                titledItem(
                    title = R.string.collaboration_add_comment,
                    icon = getKoin().get<EditorResources>().getIcon("ic_comment"),
                    enabled = !sheetProtectionSubject.isProtectedEditObject,
                    onClick = {
                        run { AddCommentFragment.show(parentFragment?.parentFragmentManager) }
                    },
                )
                // Sort and filter needs both the modifyFilter permission and an unprotected
                // sort-filter setting.
                titledItem(
                    title = StringIds.cells_add_sort_and_filter,
                    icon = getKoin().get<EditorResources>().getIcon("ic_docs_sort_filter"),
                    enabled = canModify
                            && !sheetProtectionSubject.isProtectedSortFilter,
                    onClick = {
                        run { SortAndFilterFragment.show(parentFragment?.parentFragmentManager) }
                    },
                )
                // Outside comment mode the link item is enabled on an unprotected sheet, or on a
                // protected sheet whose insertHyperlinks value is false or null; only a protected
                // sheet with insertHyperlinks set to true disables it.
                titledItem(
                    title = R.string.settings_add_other_link,
                    icon = getKoin().get<EditorResources>().getIcon("ic_insert_link"),
                    enabled = !isComment && (!sheetProtectionSubject.isProtectedSheet
                            || sheetProtectionSubject.protection.insertHyperlinks != true),
                    onClick = {
                        CellEditorFragment.show(parentFragment?.parentFragmentManager)
                    },
                )
                // Drawing starts through the DrawSubject resolved from Koin, and the fragment is
                // then dismissed, so no new fragment is opened for this item.
                titledItem(
                    title = R.string.settings_add_draw,
                    icon = getKoin().get<EditorResources>().getIcon("ic_draw"),
                    divider = false,
                    enabled = !sheetProtectionSubject.isProtectedEditObject,
                    onClick = {
                        get<DrawSubject>().startDrawing()
                        dismiss()
                    },
                )
            }
        }
    }

}
