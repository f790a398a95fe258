/*
 * Creates an array of four distinct ThreadLocal instances once when the class loads, and isEnabled
 * always returns the constant false.
 */
package time.source;

public abstract class ThreadLocalSlots {
    private static final boolean enabled = false;
    private static final ThreadLocal[] slots;

    static {
        ThreadLocal[] threadLocals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            threadLocals[i] = new ThreadLocal<>();
        }
        slots = threadLocals;
    }

    public static final boolean isEnabled() {
        return enabled;
    }
}
