/*
 * Load result for a successful load-more step, holding a single noMore flag that alone decides
 * equality and hashing.
 */
package app.paging.state;

import utils.Helpers;

public final class LoadMoreSuccess extends LoadResultBase {
	public final boolean noMore;

	public LoadMoreSuccess(boolean noMore) {
		this.noMore = noMore;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof LoadMoreSuccess)) {
			return false;
		}
		LoadMoreSuccess loadMoreSuccess = (LoadMoreSuccess) other;
		if (this.noMore == loadMoreSuccess.noMore) {
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Boolean.hashCode gives 1231 for true and 1237 for false.
		return Boolean.hashCode(this.noMore);
	}

	@Override
	public final String toString() {
		return Helpers.appendBooleanAndString(new StringBuilder("LoadMoreSuccess(noMore="), this.noMore, ")");
	}
}
