/*
 * Base for titled items with an id, title, content and index. Equality requires the same runtime
 * class and compares id, title and content, reading a null title or content as "". index plays no
 * part in equality.
 */
package app.model;

import java.util.Objects;

public abstract class BaseItem {

    public Long id;

    public String title = "";

    public String content = "";

    public int index;

    public final String getContent() {
        return (content == null) ? "" : content;
    }

    public final String getTitle() {
        return (title == null) ? "" : title;
    }

    @Override final public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        // Requires the exact class, so instances of two different subclasses with the same values
        // are unequal.
        if (!(o.getClass().equals(this.getClass()))) {
            return false;
        }

        BaseItem item = (BaseItem) o;

        // Compares through the getters, so a null title equals "" and a null content equals "".
        return Objects.equals(item.id, this.id) &&
            Objects.equals(item.getTitle(), this.getTitle()) &&
            Objects.equals(item.getContent(), this.getContent());
    }

    @SuppressWarnings ("unused") public BaseItem() {
    }

    /**
     * Stores title and content as given, including null; the getters hide that null.
     */
    public BaseItem(Long id, String title, String content, int index) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.index = index;
    }
}
