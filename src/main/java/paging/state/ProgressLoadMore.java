package paging.state;

/** A further page of the progress list is loading. */
public final class ProgressLoadMore extends PagingState {
}
