package app.library.version;

import java.util.HashSet;
import java.util.Set;

/** The versions registered at run time, read by LibraryVersionContainer.listVersions. */
public final class LibraryVersionRegistry {
	public final Set libraryVersions = new HashSet();
}
