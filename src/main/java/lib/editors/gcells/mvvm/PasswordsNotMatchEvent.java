package lib.editors.gcells.mvvm;

import app.files.UiEvent;

/**
 * Singleton event; the private constructor keeps INSTANCE as its only object.
 */
public final class PasswordsNotMatchEvent implements UiEvent {
    public static final int $stable = 0;
    public static final PasswordsNotMatchEvent INSTANCE = new PasswordsNotMatchEvent();

    private PasswordsNotMatchEvent() {
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof PasswordsNotMatchEvent;
        }
    }

    public int hashCode() {
        // A constant hash agrees with equals, which accepts any instance of this type.
        return -1623023737;
    }

    public String toString() {
        return "PasswordsNotMatch";
    }
}
