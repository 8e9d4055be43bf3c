package app.gesture;

/**
 * What a TouchHandler pans, flings and scales: a zoomable image.
 */
public interface GestureTarget {
}
