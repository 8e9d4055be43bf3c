package events;

import android.graphics.drawable.Drawable;

import app.category.Category;

/**
 * The note list's filter: type 1 all notes, 2 archive, 3 trash, 4 reminders, 5 one category
 * (category), 6 search (query), 7 checklists. The filter button shows icon, or the drawable
 * iconId when hasIcon is set.
 */
public class FilterState {
    public final int type;
    public Drawable icon;
    public boolean hasIcon;
    public int iconId;
    public Category category;
    public String query;

    public FilterState(Drawable icon, int type) {
        this.icon = icon;
        this.type = type;
    }

    public FilterState(int type, int iconId) {
        this.type = type;
        this.iconId = iconId;
        this.hasIcon = true;
    }
}
