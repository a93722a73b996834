/*
 * Stateless list action singleton; every instance compares equal to every other.
 */
package app.paging.state;

import app.paging.action.ListAction;

public final class LoadMoreList extends ListAction {
	public static final LoadMoreList INSTANCE = new LoadMoreList();

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof LoadMoreList)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// A fixed hash keeps hashCode consistent with that all-equal equals.
		return -404226345;
	}

	@Override
	public final String toString() {
		return "LoadMoreList";
	}
}
