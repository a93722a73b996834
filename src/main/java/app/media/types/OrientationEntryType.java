package app.media.types;

/**
 * Empty marker interface under LocationEntryBase, a sibling of LocationEntryType.
 */
public interface OrientationEntryType extends LocationEntryBase {
}
