package events;

/**
 * Posted when the search panel closes; the list goes back to the filter it had before the search.
 */
public class SearchHideEvent {
}
