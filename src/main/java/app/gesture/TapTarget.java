package app.gesture;

/**
 * Told of a single tap on a zoomable image.
 */
public interface TapTarget {
}
