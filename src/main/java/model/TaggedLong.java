package model;

/**
 * Pairs a long value with a Tag, both fixed at construction.
 */
public final class TaggedLong {
    public final Tag tag;
    public final long value;

    public TaggedLong(long j, Tag tag) {
        this.value = j;
        this.tag = tag;
    }
}
