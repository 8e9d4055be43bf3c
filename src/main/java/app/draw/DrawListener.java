package app.draw;

import handler.DrawStartHandler;

/**
 * Listens to the drawing canvas; it is told when a stroke starts.
 */
public interface DrawListener extends DrawStartHandler {
}
