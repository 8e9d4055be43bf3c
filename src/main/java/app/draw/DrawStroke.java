package app.draw;

import android.graphics.Path;

/**
 * One finger stroke of a drawing: its path, width and colour, or an eraser stroke.
 */
public final class DrawStroke {
    public Path path;
    public float strokeWidth;
    public int color;
    public boolean eraser;
}
