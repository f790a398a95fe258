/*
 * Two choices for work that runs out of quota; ENTRIES holds the enum's values() as Kotlin
 * EnumEntries.
 */
package work;

public enum OutOfQuotaPolicy {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,
    DROP_WORK_REQUEST;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
