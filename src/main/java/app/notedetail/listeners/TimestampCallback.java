/*
 * A single-method callback that hands a long timestamp to its implementer.
 */
package app.notedetail.listeners;

public interface TimestampCallback {
    void onTimestamp(long timestamp);
}
