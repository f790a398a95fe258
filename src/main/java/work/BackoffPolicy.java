package work;

public enum BackoffPolicy {
    EXPONENTIAL,
    LINEAR;

    /**
     * Entry list built once from values() when the class loads.
     */
    private static final km.a_2 ENTRIES = km.b_2.a(values());
}
