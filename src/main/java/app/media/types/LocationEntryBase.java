/*
 * Empty marker interface under MetadataEntryType, parent of the location and orientation types.
 */
package app.media.types;

public interface LocationEntryBase extends MetadataEntryType {
}
