/*
 * Singleton front for MonotonicTimeSource. markNow returns the nanoseconds elapsed since
 * MonotonicTimeSource was initialized, and the static Duration helpers forward elapsed-time and
 * addition work to the same instance.
 */
package time.source;

public final class MonotonicMark {
    public static final MonotonicMark INSTANCE = new MonotonicMark();

    public long markNow() {
        return MonotonicTimeSource.INSTANCE.read();
    }

    @Override
    public String toString() {
        return MonotonicTimeSource.INSTANCE.toString();
    }

    private MonotonicMark() {}

    public abstract static class Duration implements Comparable {
        /**
         * Identity conversion: a duration here is its raw nanosecond count, so 1500 stays 1500.
         */
        public static long nanosOf(long nanoseconds) {
            return nanoseconds;
        }

        public static long elapsedSinceMark(long start) {
            return MonotonicTimeSource.INSTANCE.elapsedSince(start);
        }

        public static final long plusNanos(long durationNanos, long nanos) {
            return MonotonicTimeSource.INSTANCE.plusDuration(durationNanos, nanos);
        }
    }
}
