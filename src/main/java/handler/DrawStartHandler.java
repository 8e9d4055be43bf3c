package handler;

/**
 * Told when a new stroke starts on the drawing canvas.
 */
public interface DrawStartHandler {
    void onStart();
}
