package lib.editors.gcells.mvvm;

import app.files.UiEvent;

/**
 * Singleton event; the private constructor keeps INSTANCE as its only object.
 */
public final class SavedSuccessfullyEvent implements UiEvent {
    public static final int $stable = 0;
    public static final SavedSuccessfullyEvent INSTANCE = new SavedSuccessfullyEvent();

    private SavedSuccessfullyEvent() {
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof SavedSuccessfullyEvent;
        }
    }

    public int hashCode() {
        // A constant hash agrees with equals, which accepts any instance of this type.
        return 1747974475;
    }

    public String toString() {
        return "SavedSuccessfully";
    }
}
