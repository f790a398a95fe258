/*
 * Three constants; the static block builds ENTRIES once, at class load, by passing values() to
 * km.b_2.a.
 */
package in;

public enum Retention2 {
    RUNTIME,
    BINARY,
    SOURCE;

    private static final km.a_2 ENTRIES;

    static {
        Retention2[] retention2Array = values();
        ENTRIES = km.b_2.a(retention2Array);
    }
}
