/*
 * Stateless list action with a shared INSTANCE. Any two LoadMoreList objects are equal and return
 * one constant hash code.
 */
package paging.state;

public final class LoadMoreList extends actions.ListAction {
    public static final LoadMoreList INSTANCE = new LoadMoreList();

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LoadMoreList);
    }

    public final int hashCode() {
        return 1653858479;
    }

    public final String toString() {
        return "LoadMoreList";
    }
}
