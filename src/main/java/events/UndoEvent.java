package events;

/**
 * Posted after notes were deleted for good.
 */
public class UndoEvent {
}
