/*
 * Sealed ListEvent type that permits only three progress subclasses.
 */
package paging.state;

import app.settings.SettingsViewModelHolder;

public abstract sealed class PagingState implements SettingsViewModelHolder.ListEvent permits ProgressLoadInit, ProgressLoadMore, ProgressLoadMoreData {

}
