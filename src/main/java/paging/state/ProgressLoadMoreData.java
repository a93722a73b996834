package paging.state;

import java.util.List;

/** The progress list after a further page. */
public final class ProgressLoadMoreData extends PagingState {
    public final List<?> items;

    public ProgressLoadMoreData(List<?> items) {
        this.items = items;
    }
}
