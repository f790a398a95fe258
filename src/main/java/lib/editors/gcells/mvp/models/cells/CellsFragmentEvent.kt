/*
 * Defines the fixed set of cell-editor fragment events; each is a singleton data object, so events
 * compare by identity and a `when` over this sealed type can list them all.
 */
package lib.editors.gcells.mvp.models.cells

import lib.editors.gbase.rx.FragmentEvent

/**
 * Being sealed and extending FragmentEvent, these events can travel through any channel that
 * carries FragmentEvent while staying limited to this list.
 */
sealed class CellsFragmentEvent : FragmentEvent() {

    data object Background : CellsFragmentEvent()
    data object Border: CellsFragmentEvent()
    data object Clear : CellsFragmentEvent()
    data object Format : CellsFragmentEvent()
    data object Function : CellsFragmentEvent()
    data object Move : CellsFragmentEvent()
    data object ShowList : CellsFragmentEvent()
    data object ShowSheets : CellsFragmentEvent()
    data object Sort : CellsFragmentEvent()
    data object Style : CellsFragmentEvent()
    data object TabColor : CellsFragmentEvent()
}
