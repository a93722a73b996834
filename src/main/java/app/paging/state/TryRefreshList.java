/*
 * Stateless list action singleton; every instance compares equal to every other.
 */
package app.paging.state;

import actions.ListAction;

public final class TryRefreshList extends ListAction {
	public static final TryRefreshList INSTANCE = new TryRefreshList();

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof TryRefreshList)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// A fixed hash keeps hashCode consistent with that all-equal equals.
		return -1680491492;
	}

	@Override
	public final String toString() {
		return "TryRefreshList";
	}
}
