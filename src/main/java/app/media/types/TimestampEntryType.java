package app.media.types;

/**
 * Empty marker interface extending MetadataEntryType directly, with no members of its own.
 */
public interface TimestampEntryType extends MetadataEntryType {
}
