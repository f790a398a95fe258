/*
 * Singleton nanosecond clock measured from the System.nanoTime value captured when the class
 * loaded. read returns the offset from that start, while elapsedSince and plusDuration pass
 * nanosecond values to TimeMath.
 */
package time.source;

public final class MonotonicTimeSource {
    public static final MonotonicTimeSource INSTANCE = new MonotonicTimeSource();
    private static final long startNanos = System.nanoTime();

    private final long elapsedNanos() {
        // Only differences between System.nanoTime values are meaningful, so each reading is taken
        // relative to the start: a start of 5000 and a current value of 7500 give 2500.
        return System.nanoTime() - startNanos;
    }

    public long read() {
        return MonotonicMark.Duration.nanosOf(elapsedNanos());
    }

    public final long plusDuration(long duration, long time) {
        return TimeMath.plus(duration, time, DurationUnit.NANOSECONDS);
    }

    public final long elapsedSince(long time) {
        return TimeMath.minus(elapsedNanos(), time, DurationUnit.NANOSECONDS);
    }

    @Override
    public String toString() {
        return "TimeSource(System.nanoTime())";
    }

    private MonotonicTimeSource() {}
}
