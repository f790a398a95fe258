package work;

public enum NetworkType {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED;

    /**
     * Entry list built once from values() when the enum initializes.
     */
    private static final km.a_2 ENTRIES = km.b_2.a(values());
}
