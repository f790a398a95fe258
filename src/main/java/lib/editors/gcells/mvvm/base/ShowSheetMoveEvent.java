package lib.editors.gcells.mvvm.base;

import app.files.UiEvent;

/**
 * Singleton event; the private constructor keeps INSTANCE as its only object.
 */
public final class ShowSheetMoveEvent implements UiEvent {
    public static final int $stable = 0;
    public static final ShowSheetMoveEvent INSTANCE = new ShowSheetMoveEvent();

    private ShowSheetMoveEvent() {
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ShowSheetMoveEvent;
        }
    }

    public int hashCode() {
        // A constant hash agrees with equals, since every instance is equal.
        return 152251344;
    }

    public String toString() {
        return "ShowSheetMove";
    }
}
