/*
 * Holds a name/version string built once from a fixed set of libraries and, on request, appends
 * whatever versions a shared registry holds at that moment. Each registry read locks its HashSet
 * only while wrapping it in an unmodifiable view.
 */
package app.library.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionContainer {
	public final String versions;

	public final LibraryVersionRegistry source;

	public LibraryVersionContainer(Set libraries, LibraryVersionRegistry registry) {
		versions = joinVersions(libraries);
		source = registry;
	}

	/**
	 * Writes each entry as name/version, separated by single spaces with none trailing, in the
	 * set's iteration order; for example {a 1, b 2} gives "a/1 b/2", and an empty set gives "".
	 */
	public static String joinVersions(Set set) {
		StringBuilder builder = new StringBuilder();
		Iterator it = set.iterator();
		while (it.hasNext()) {
			LibraryVersion libraryVersion = (LibraryVersion) it.next();
			builder.append(libraryVersion.libraryName);
			builder.append('/');
			builder.append(libraryVersion.version);
			if (it.hasNext()) {
				builder.append(' ');
			}
		}
		return builder.toString();
	}

	// Appends the registry's versions when it holds any.
	public final String listVersions() {
		Set set;
		LibraryVersionRegistry registry = source;
		// libraryVersions must be a HashSet at runtime, or this cast throws ClassCastException.
		HashSet hashSet = (HashSet) registry.libraryVersions;
		synchronized (hashSet) {
			set = Collections.unmodifiableSet((HashSet) registry.libraryVersions);
		}

		boolean empty = set.isEmpty();
		String str = versions;
		if (empty) {
			return str;
		}
		// The registry is read a second time for the join, so an entry added after the emptiness
		// check is still listed; for example "a/1" plus registry entry b/2 gives "a/1 b/2".
		StringBuilder sb = new StringBuilder().append(str).append(' ');
		LibraryVersionRegistry registry2 = source;
		HashSet hashSet2 = (HashSet) registry2.libraryVersions;
		synchronized (hashSet2) {
			set = Collections.unmodifiableSet((HashSet) registry2.libraryVersions);
		}

		return sb.append(joinVersions(set)).toString();
	}
}
