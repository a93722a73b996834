/*
 * Stateless list action singleton; every instance compares equal to every other.
 */
package app.paging.state;

import app.paging.action.ListAction;

public final class LoadInitList extends ListAction {
	public static final LoadInitList INSTANCE = new LoadInitList();

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof LoadInitList)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// A fixed hash keeps hashCode consistent with that all-equal equals.
		return 83153682;
	}

	@Override
	public final String toString() {
		return "LoadInitList";
	}
}
