/*
 * Stateless list action with a shared INSTANCE. Any two LoadInitList objects compare equal and
 * share one fixed hash code.
 */
package paging.state;

public final class LoadInitList extends actions.ListAction {
    public static final LoadInitList INSTANCE = new LoadInitList();

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LoadInitList);
    }

    public final int hashCode() {
        return 2141238506;
    }

    public final String toString() {
        return "LoadInitList";
    }
}
