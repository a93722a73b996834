/*
 * Immutable load state holding two flags, noData and noMore. Equality and hashing use both flags,
 * so states with the same pair compare equal and hash alike.
 */
package paging.state;

public final class LoadInitState extends LoadState {
    public final boolean noData;
    public final boolean noMore;

    public LoadInitState(boolean noData, boolean noMore) {
        this.noData = noData;
        this.noMore = noMore;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadInitState)) {
            return false;
        }
        LoadInitState loadInitState = (LoadInitState) other;
        if (this.noData != loadInitState.noData) {
            return false;
        }
        return this.noMore == loadInitState.noMore;
    }

    public final int hashCode() {
        // Computes 31 times hash(noData) plus hash(noMore); for noData=true and noMore=false this
        // is 1231*31+1237 = 39398.
        return Boolean.hashCode(this.noMore) + (Boolean.hashCode(this.noData) * 31);
    }

    public final String toString() {
        return "LoadInit(noData=" + this.noData + ", noMore=" + this.noMore + ")";
    }
}
