package app.batch.item;

/**
 * One entry of the process-wide batch state; an ad chain loads only while there is one.
 */
public final class BatchItem {
}
