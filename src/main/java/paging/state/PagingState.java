package paging.state;

/**
 * Marker base for list events; it adds nothing beyond the ListEvent type.
 */
public abstract class PagingState implements SettingsViewModelHolder.ListEvent {

}
