package actions;

/** Base of the list paging intents. */
public abstract class ListAction implements intents.ListIntent {
}
