/*
 * Immutable load state with noData and noMore flags. Equality compares both flags, so matching
 * flag pairs give equal objects and equal hashes.
 */
package paging.state;

public final class LoadMoreState extends LoadState {
    public final boolean noData;
    public final boolean noMore;

    public LoadMoreState(boolean noData, boolean noMore) {
        this.noData = noData;
        this.noMore = noMore;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadMoreState)) {
            return false;
        }
        LoadMoreState loadMoreState = (LoadMoreState) obj;
        return this.noData == loadMoreState.noData && this.noMore == loadMoreState.noMore;
    }

    public final int hashCode() {
        // The + 0 leaves the sum unchanged; for noData=false and noMore=true this gives
        // 1237*31+1231 = 39578.
        return Boolean.hashCode(this.noMore) + ((Boolean.hashCode(this.noData) + 0) * 31);
    }

    public final String toString() {
        return "LoadMore(noData=" + this.noData + ", noMore=" + this.noMore + ")";
    }
}
