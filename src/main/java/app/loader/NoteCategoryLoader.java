package app.loader;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import app.category.Category;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import db.AppDefaults;

import prefs.PrefsHelper;

/**
 * The default category the note list starts with, read from "note_settings_preferences":
 * settings_default_category_type (1 all notes, 7 to-do list, 4 reminders, 5 one category) and,
 * for 5, settings_category_id. A stored category that no longer exists falls back to all notes.
 */
public final class NoteCategoryLoader {
    /** Filter type: 1, 7, 4 or 5. */
    public int type;
    /** The title shown for the default category. */
    public CharSequence label;
    /** For type 5, the Category; otherwise null. */
    public Object category;
    /** For type 5, a dot in the category's colour; otherwise null and value holds the icon. */
    public Object icon;
    /** Drawable resource of the fixed filters' icon. */
    public int value;

    public static NoteCategoryLoader load(Context context) {
        NoteCategoryLoader loader = new NoteCategoryLoader();
        int type = PrefsHelper.getInt(1, "note_settings_preferences", "settings_default_category_type");
        if (type == 5) {
            long id = PrefsHelper.getLong(-1L, "note_settings_preferences", "settings_category_id");
            Category category = id == -1L ? null : AppDefaults.noteDatabase.getCategory(id);
            if (category != null) {
                loader.type = 5;
                loader.category = category;
                loader.label = category.getTitle();
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setSize(24, 24);
                dot.setColor(categoryColor(category));
                loader.icon = dot;
                return loader;
            }
            type = 1;
        }
        switch (type) {
            case 7:
                loader.type = 7;
                loader.label = context.getString(R.string.a2u);
                loader.value = R.drawable.x7;
                break;
            case 4:
                loader.type = 4;
                loader.label = context.getString(R.string.xv);
                loader.value = R.drawable.filter_reminder;
                break;
            default:
                loader.type = 1;
                loader.label = context.getString(R.string.o5);
                loader.value = R.drawable.oz;
                break;
        }
        return loader;
    }

    /** A category keeps its colour as a decimal ARGB int string; anything else shows grey. */
    public static int categoryColor(Category category) {
        String content = category.getContent();
        if (!TextUtils.isEmpty(content)) {
            try {
                return Integer.parseInt(content);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return Color.GRAY;
    }
}
