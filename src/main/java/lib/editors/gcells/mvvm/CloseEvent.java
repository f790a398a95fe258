package lib.editors.gcells.mvvm;

import app.files.UiEvent;

/**
 * Singleton event; the private constructor keeps INSTANCE as its only object.
 */
public final class CloseEvent implements UiEvent {
    public static final int $stable = 0;
    public static final CloseEvent INSTANCE = new CloseEvent();

    private CloseEvent() {
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof CloseEvent;
        }
    }

    public int hashCode() {
        // A constant hash agrees with equals, since every instance is equal.
        return -119758829;
    }

    public String toString() {
        return "Close";
    }
}
