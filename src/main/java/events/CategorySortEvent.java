package events;

/**
 * Posted when the category sort order changed.
 */
public class CategorySortEvent {
}
