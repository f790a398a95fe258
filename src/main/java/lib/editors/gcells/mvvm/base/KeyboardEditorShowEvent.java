package lib.editors.gcells.mvvm.base;

import app.files.UiEvent;

/**
 * Singleton event; the private constructor keeps INSTANCE as its only object.
 */
public final class KeyboardEditorShowEvent implements UiEvent {
    public static final int $stable = 0;
    public static final KeyboardEditorShowEvent INSTANCE = new KeyboardEditorShowEvent();

    private KeyboardEditorShowEvent() {
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof KeyboardEditorShowEvent;
        }
    }

    public int hashCode() {
        // A constant hash agrees with equals, which accepts any instance of this type.
        return 2099805940;
    }

    public String toString() {
        return "KeyboardEditorShow";
    }
}
