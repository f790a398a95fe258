/*
 * Builds the tab list for the cells editor's insert pager and shows that pager in the shared
 * fragment container. Which tabs appear depends on the inherited comment-mode flag and on the
 * current sheet protection flags. The last tab in every case opens AddMenuFragment for the
 * remaining insert actions.
 */
package lib.editors.gcells.ui.fragments.cells.editor.add

import androidx.fragment.app.FragmentManager
import lib.editors.gbase.ui.fragments.base.AddShapeFragment
import lib.editors.gbase.ui.fragments.common.fragments.add.image.AddPagerFragment
import lib.editors.gcells.state.SheetProtectionFlow
import lib.editors.gcells.ui.fragments.cells.editor.formulas.FormulaGroupFragment
import app.util.performTransaction
import org.koin.android.ext.android.inject
import app.cells.resources.ViewIds

class AddCellsPagerFragment : AddPagerFragment() {

    companion object {

        val TAG: String = AddCellsPagerFragment::class.java.simpleName

        fun newInstance() = AddCellsPagerFragment()

        fun show(
            fragmentManager: FragmentManager?
        ) {
            // The safe call makes a null fragment manager a silent no-op.
            fragmentManager?.performTransaction(
                newInstance(),
                ViewIds.fragmentContainer,
                TAG, true
            )
        }
    }

    private val sheetProtectionSubject: SheetProtectionFlow by inject()
    /**
     * The list is rebuilt on every read of the getter, so each read reflects the protection flags
     * at that moment.
     */
    override val fragments: List<ChildFragment> get() {
        return buildList {
            // In comment mode the pager holds a single tab, the more menu.
            if (isComment) {
                add(ChildFragment("ic_add_pager_more", AddMenuFragment.newInstance()))
            } else {
                // Chart and shape tabs share the edit-object protection flag, while the formula
                // tab checks edit-content protection instead.
                if (!sheetProtectionSubject.isProtectedEditObject) {
                    add(ChildFragment("ic_add_pager_chart", AddChartFragment.newInstance()))
                }
                if (!sheetProtectionSubject.isProtectedEditContent) {
                    add(ChildFragment("ic_add_pager_formula", FormulaGroupFragment.newInstance(fromPager = true)))
                }
                if (!sheetProtectionSubject.isProtectedEditObject) {
                    add(ChildFragment("ic_add_pager_shape", AddShapeFragment.newInstance()))
                }
                // The more tab is added unconditionally, so the list is never empty.
                add(ChildFragment("ic_add_pager_more", AddMenuFragment.newInstance()))
            }
        }
    }
}
