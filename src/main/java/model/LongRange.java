package model;

/**
 * Holds start and end longs; the constructor takes start first.
 */
public final class LongRange {
    public final long end;
    public final long start;

    public LongRange(long j, long j2) {
        this.start = j;
        this.end = j2;
    }
}
