/*
 * Abstract base that stores one int fixed at construction and returns it unchanged.
 */
package app.ui;

public abstract class ValueHolder {
    private final int value;

    public ValueHolder(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
