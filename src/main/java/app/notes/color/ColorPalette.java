/*
 * Fixed palette of twelve entries; the first eleven are #AARRGGBB strings for Color.parseColor,
 * and index 11 is treated as the custom-colour entry.
 */
package app.notes.color;

public abstract class ColorPalette {
    public static final String[] COLORS = {
            "#FFd3e4eb", "#FFb4ded4", "#FFe2f6d3", "#FFfef9b9", "#FFe9e3d3",
            "#FFf6e3df", "#FFd3bfda", "#FFafccdc", "#FFf8afa9", "#FFf1a075",
            "#FFFF9800", "#########"
    };
}
