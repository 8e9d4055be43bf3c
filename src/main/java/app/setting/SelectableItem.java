/*
 * One checklist row: a category and its checked flag, changed in place by the row listeners.
 */
package app.setting;

public final class SelectableItem {
    public boolean checked;
    public app.category.Category label;
}
