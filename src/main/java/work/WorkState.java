package work;

public enum WorkState {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED,
    BLOCKED,
    CANCELLED;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    /**
     * Returns {@code true} if this state is {@link #SUCCEEDED}, {@link #FAILED} or
     * {@link #CANCELLED}.
     *
     * @return {@code true} if this {@link WorkState} is finished.
     */
    public final boolean isFinished() {
        // ENQUEUED, RUNNING and BLOCKED return false; only the three listed states return true.
        return (this == SUCCEEDED || this == FAILED || this == CANCELLED);
    }
}
