package paging.state;

import java.util.List;

/** The progress list after its first page. */
public final class ProgressLoadInit extends PagingState {
    public final List<?> items;

    public ProgressLoadInit(List<?> items) {
        this.items = items;
    }
}
