package app.media.types;

/**
 * Empty marker interface extending MetadataEntryType directly; it declares nothing.
 */
public interface XmpEntryType extends MetadataEntryType {
}
