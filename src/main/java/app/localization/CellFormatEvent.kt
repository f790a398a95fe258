/*
 * Declares the spreadsheet fragment's events as subclasses of FragmentEvent. Because the class is
 * sealed, a when over CellFormatEvent can cover every case without an else branch. Each data
 * object is a single shared instance.
 */
package app.localization

import lib.editors.gbase.rx.FragmentEvent

/**
 * Spreadsheet fragment events: sheet-bar actions handled by CellsViewModel, and ribbon and quick
 * panel screens opened through CellsFragmentEventRouter.
 */
sealed class CellFormatEvent : FragmentEvent() {
    data object TabColor : CellFormatEvent()
    data object ShowList : CellFormatEvent()
    data object Move : CellFormatEvent()
    data object TryMerge : CellFormatEvent()
    /**
     * The only event that carries data, so QuickPanel(true) and QuickPanel(false) are unequal
     * values.
     */
    data class QuickPanel(val show: Boolean) : CellFormatEvent()
    data object CellFillColor : CellFormatEvent()
    data object Format : CellFormatEvent()
    data object Border : CellFormatEvent()
    data object Background : CellFormatEvent()
    data object Style : CellFormatEvent()
    data object Clear : CellFormatEvent()
    data object Sort : CellFormatEvent()
    data object Financial : CellFormatEvent()
    data object Logical : CellFormatEvent()
    data object Text : CellFormatEvent()
    data object Date2 : CellFormatEvent()
    data object Lookup : CellFormatEvent()
    data object Math : CellFormatEvent()
    data object More : CellFormatEvent()
    data object Calculation : CellFormatEvent()
}
