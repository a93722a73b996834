package app.media.types;

/**
 * Root marker interface with no members, extended by every other entry type here.
 */
public interface MetadataEntryType {
}
