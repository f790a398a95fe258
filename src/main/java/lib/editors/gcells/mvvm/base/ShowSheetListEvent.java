package lib.editors.gcells.mvvm.base;

import app.files.UiEvent;

/**
 * Singleton event; the private constructor keeps INSTANCE as its only object.
 */
public final class ShowSheetListEvent implements UiEvent {
    public static final int $stable = 0;
    public static final ShowSheetListEvent INSTANCE = new ShowSheetListEvent();

    private ShowSheetListEvent() {
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ShowSheetListEvent;
        }
    }

    public int hashCode() {
        // A constant hash agrees with equals, since every instance is equal.
        return 152215709;
    }

    public String toString() {
        return "ShowSheetList";
    }
}
