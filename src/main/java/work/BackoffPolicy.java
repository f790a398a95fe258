/*
 * Two backoff kinds; ENTRIES holds the enum's values() as Kotlin EnumEntries.
 */
package work;

public enum BackoffPolicy {
    EXPONENTIAL,
    LINEAR;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
