/*
 * Immutable library name and version pair with value equality over both fields, usable as a hash
 * set element.
 */
package app.library.version;

import java.util.Objects;

public final class LibraryVersion {
	public final String libraryName;
	public final String version;

	/**
	 * A null version throws NullPointerException with the message "Null version"; the name is not
	 * checked, yet equals and hashCode call methods on it, so it must be non-null.
	 */
	public LibraryVersion(String str, String str2) {
		libraryName = str;
		this.version = Objects.requireNonNull(str2, "Null version");
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj instanceof LibraryVersion) {
			LibraryVersion other = (LibraryVersion) obj;
			return this.libraryName.equals(other.libraryName) && this.version.equals(other.version);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Mixes the name hash with 1000003 before the XOR with the version hash, so swapped fields
		// usually hash differently.
		return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
		builder.append(this.libraryName);
		builder.append(", version=");
		return androidx.appcompat.view.menu.i1lLLiILI.IiiiiI1li(builder, this.version, "}");
	}
}
