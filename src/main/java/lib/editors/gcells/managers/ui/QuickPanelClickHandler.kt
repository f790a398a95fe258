/*
 * Turns quick panel clicks in the cell editor into cell-format events. Each recognised button type
 * is mapped to one CellFormatEvent, given the click's rectangle through withCoordinates, and
 * emitted on the fragment event subject inherited from RibbonClickHandler. Any other item is
 * passed to the base handler's onClick.
 */
package lib.editors.gcells.managers.ui

import app.localization.CellFormatEvent
import app.localization.FormatButton
import lib.editors.gbase.managers.ui.RibbonClickHandler
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelColoredButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem
import lib.editors.gcells.di.CellActionsComponent
import androidx.compose.ui.geometry.Rect

/**
 * The constructor only forwards its three dependencies to RibbonClickHandler and keeps no state of
 * its own, so the fragmentEventSubject used in onClick is the base class's member.
 */
class QuickPanelClickHandler(
    drawSubject: DrawSubject,
    fragmentEventSubject: FragmentEventSubject,
    eventComponent: CellActionsComponent,
) : RibbonClickHandler(
    eventComponent = eventComponent,
    drawSubject = drawSubject,
    fragmentEventSubject = fragmentEventSubject
) {

    /**
     * The rectangle is never read or changed here; it is passed as is into whichever event is
     * emitted, and to super.onClick for unmatched items.
     */
    override fun onClick(item: QuickPanelItem, coordinates: Rect) {
        // Branches are tested top to bottom and the first matching type wins, so at most one event
        // is emitted per click. A FormulaButton subtype not listed here, or any new button, falls
        // through to super.onClick and emits none of these events unless a branch is added.
        when(item) {
            is FormatButton.BorderButton -> fragmentEventSubject.emit(
                CellFormatEvent.Border.withCoordinates(coordinates)
            )

            is QuickPanelColoredButton.CellBackground -> fragmentEventSubject.emit(
                CellFormatEvent.Background.withCoordinates(coordinates)
            )

            is FormatButton.CellFormatButton  -> fragmentEventSubject.emit(
                CellFormatEvent.Format.withCoordinates(coordinates)
            )

            is FormatButton.TableStyleButton -> fragmentEventSubject.emit(
                CellFormatEvent.Style.withCoordinates(coordinates)
            )

            is QuickPanelButton.Clear -> fragmentEventSubject.emit(
                CellFormatEvent.Clear.withCoordinates(coordinates)
            )

            is FormatButton.SortFilterButton -> fragmentEventSubject.emit(
                CellFormatEvent.Sort.withCoordinates(coordinates)
            )

            is FormatButton.FormulaButton.FinanceFormulaButton -> fragmentEventSubject.emit(
                CellFormatEvent.Financial.withCoordinates(coordinates)
            )

            is FormatButton.FormulaButton.LogicalFormulaButton -> fragmentEventSubject.emit(
                CellFormatEvent.Logical.withCoordinates(coordinates)
            )

            is FormatButton.FormulaButton.TextFormulaButton -> fragmentEventSubject.emit(
                CellFormatEvent.Text.withCoordinates(coordinates)
            )

            is FormatButton.FormulaButton.DateTimeFormulaButton -> fragmentEventSubject.emit(
                CellFormatEvent.Date2.withCoordinates(coordinates)
            )

            is FormatButton.FormulaButton.LookupFormulaButton -> fragmentEventSubject.emit(
                CellFormatEvent.Lookup.withCoordinates(coordinates)
            )

            is FormatButton.FormulaButton.MathFormulaButton -> fragmentEventSubject.emit(
                CellFormatEvent.Math.withCoordinates(coordinates)
            )

            is FormatButton.FormulaButton.MoreFormulaButton -> fragmentEventSubject.emit(
                CellFormatEvent.More.withCoordinates(coordinates)
            )

            is FormatButton.FormulaButton.AccountingFormatButton -> fragmentEventSubject.emit(
                CellFormatEvent.Calculation.withCoordinates(coordinates)
            )

            else -> super.onClick(item, coordinates)
        }
    }
}
