/*
 * Lists one category of spreadsheet formulas and lets the user insert a formula or open its
 * description. newInstance puts the formula array and a title resource into the fragment
 * arguments, and initViews reads the array back into a CellsFormulasAdapter. A tapped formula goes
 * to FormulaController and then the fragment closes, while an info tap opens
 * CellsFormulaDescFragment. Both subscriptions are kept in disposable.
 */
package lib.editors.gcells.ui.fragments.cells.editor.formulas

import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseSettingsFragment
import lib.editors.gcells.R
import lib.editors.gcells.databinding.CellsFormulasCategoryLayoutBinding
import lib.editors.gcells.managers.tools.FormulaController
import lib.editors.gcells.mvp.models.cells.LocalizedFormula
import lib.editors.gcells.ui.adapters.cells.editor.CellsFormulasAdapter
import app.util.withArguments as putArgs
import org.koin.android.ext.android.getKoinScope

class CellsFormulasCategoryFragment : BaseSettingsFragment<CellsFormulasCategoryLayoutBinding>(
    R.layout.cells_formulas_category_layout,
    R.string.cells_formulas_category,
    CellsFormulasCategoryLayoutBinding::bind
) {
    companion object {
        val TAG: String = CellsFormulasCategoryFragment::class.java.simpleName
        private const val KEY_FORMULAS = "KEY_FORMULAS"
        private const val KEY_TITLE = "KEY_TITLE"

        fun newInstance(list: Array<LocalizedFormula>, @StringRes title: Int): CellsFormulasCategoryFragment {
            return CellsFormulasCategoryFragment().putArgs(KEY_FORMULAS to list, KEY_TITLE to title)
        }
    }

    override fun initViews() {
        childBinding?.formulasRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            val formulasAdapter = CellsFormulasAdapter()
            // The stored array comes back with Parcelable elements, so each one is type-checked
            // and anything that is not a LocalizedFormula is dropped; with no such argument the
            // adapter list stays null.
            formulasAdapter.listItem = arguments?.getParcelableArray(KEY_FORMULAS)?.asSequence()?.mapNotNull {
                if (it is LocalizedFormula) it else null
            }?.toList()?.toTypedArray()
            disposable.add(formulasAdapter.subject.subscribe {
                // The controller is looked up from the Koin scope on every tap, not once at setup.
                val controller: FormulaController = this.getKoinScope().get()
                controller.insertFormula(it)
                close()
            })
            disposable.add(formulasAdapter.infoClickedSubject.subscribe {
                showFragment(CellsFormulaDescFragment.newInstance(it))
            })
            recyclerView.adapter = formulasAdapter
        }
    }
}
