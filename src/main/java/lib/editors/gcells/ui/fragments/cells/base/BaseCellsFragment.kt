/*
 * Base editor fragment that casts its host context to SheetView on attach and keeps it in
 * cellsActivity for subclasses; any other host makes attach fail with a RuntimeException naming
 * both classes.
 */
package lib.editors.gcells.ui.fragments.cells.base

import android.content.Context
import app.sheet.SheetView
import lib.editors.gbase.ui.fragments.base.BaseEditorsFragment

internal abstract class BaseCellsFragment : BaseEditorsFragment() {

    protected lateinit var cellsActivity: SheetView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            cellsActivity = context as SheetView
        } catch (e: ClassCastException) {
            throw RuntimeException("${BaseCellsFragment::class.java.simpleName} - must implement - ${SheetView::class.java.simpleName}")
        }
    }
}
