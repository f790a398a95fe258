package lib.editors.gcells.mvvm

/** Groups the sheet-protection events; each one is a stateless singleton. */
sealed interface SheetLockEvent {
    data object HiddenFormulasEvent : SheetLockEvent
    data object LockTextEvent : SheetLockEvent
    data object LockedCellEvent : SheetLockEvent
    data object ShapeLockedEvent : SheetLockEvent
}
