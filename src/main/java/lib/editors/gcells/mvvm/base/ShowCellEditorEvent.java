package lib.editors.gcells.mvvm.base;

import app.files.UiEvent;

/**
 * Singleton event; the private constructor keeps INSTANCE as its only object.
 */
public final class ShowCellEditorEvent implements UiEvent {
    public static final int $stable = 0;
    public static final ShowCellEditorEvent INSTANCE = new ShowCellEditorEvent();

    private ShowCellEditorEvent() {
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ShowCellEditorEvent;
        }
    }

    public int hashCode() {
        // A constant hash agrees with equals, which accepts any instance of this type.
        return 309288815;
    }

    public String toString() {
        return "ShowCellEditor";
    }
}
