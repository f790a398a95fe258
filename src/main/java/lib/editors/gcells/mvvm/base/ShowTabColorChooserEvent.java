package lib.editors.gcells.mvvm.base;

import app.files.UiEvent;

/**
 * Singleton event; the private constructor keeps INSTANCE as its only object.
 */
public final class ShowTabColorChooserEvent implements UiEvent {
    public static final int $stable = 0;
    public static final ShowTabColorChooserEvent INSTANCE = new ShowTabColorChooserEvent();

    private ShowTabColorChooserEvent() {
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ShowTabColorChooserEvent;
        }
    }

    public int hashCode() {
        // A constant hash agrees with equals, which accepts any instance of this type.
        return 1872622221;
    }

    public String toString() {
        return "ShowTabColorChooser";
    }
}
