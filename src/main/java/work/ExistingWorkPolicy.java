package work;

public enum ExistingWorkPolicy {
    REPLACE,
    KEEP,
    APPEND,
    APPEND_OR_REPLACE;

    /**
     * Entry list created once from values() during class initialization.
     */
    private static final km.a_2 ENTRIES = km.b_2.a(values());
}
