/*
 * Load result for a failed initial load, holding a single noCache flag that alone decides
 * equality, hashing and the text form.
 */
package app.paging.state;

public final class LoadInitFail extends LoadResultBase {
	public final boolean noCache;

	public LoadInitFail(boolean noCache) {
		this.noCache = noCache;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof LoadInitFail)) {
			return false;
		}
		LoadInitFail loadInitFail = (LoadInitFail) other;
		if (this.noCache == loadInitFail.noCache) {
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Boolean.hashCode gives 1231 for true and 1237 for false.
		return Boolean.hashCode(this.noCache);
	}

	@Override
	public final String toString() {
		return new StringBuilder("LoadInitFail(noCache=").append(this.noCache).append(")").toString();
	}
}
