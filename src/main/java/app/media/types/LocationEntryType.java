package app.media.types;

/**
 * Empty marker interface under LocationEntryBase; it adds no members.
 */
public interface LocationEntryType extends LocationEntryBase {
}
