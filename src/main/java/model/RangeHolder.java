package model;

/**
 * Wraps a single LongRange in a final field set at construction.
 */
public final class RangeHolder {
    public final LongRange range;

    public RangeHolder(LongRange longRange) {
        this.range = longRange;
    }
}
