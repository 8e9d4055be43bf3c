package app.category;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.BaseItem;

/**
 * A note category: the base's title is the name, its content the colour (a decimal ARGB int
 * string) and its index the number of notes in it.
 */
public class Category extends BaseItem implements Parcelable {

    public Category() {
    }

    public Category(Long id, String name, String color, int noteCount) {
        super(id, name, color, noteCount);
    }

    public Category(BaseItem item) {
        super(item.id, item.title, item.content, item.index);
    }

    public final String getName() {
        return title;
    }

    public final String getColor() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(index);
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            Long id = (Long) source.readValue(Long.class.getClassLoader());
            return new Category(id, source.readString(), source.readString(), source.readInt());
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
