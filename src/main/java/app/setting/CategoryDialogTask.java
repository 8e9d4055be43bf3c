/*
 * Runs one of two category jobs for the settings activity, chosen by the mode fixed at
 * construction. With mode 0 it treats the list as category ids, looks each one up in the note
 * database, joins the titles it finds with commas and posts the text to the main thread inside a
 * TaskRunnable. With any other mode it treats the list as Category objects and builds a themed
 * dialog of radio options: three fixed choices, then one per category, with the option that
 * matches the loader's current type checked in advance. Every option listener and the dialog's
 * dismiss listener receive the same AtomicBoolean, created once per dialog.
 */
package app.setting;

import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.setting.SettingActivity;

import app.model.BaseItem;
import app.category.Category;
import app.dispatch.TaskRunnable;
import app.loader.NoteCategoryLoader;
import display.DisplayUtils;
import app.dialog.ThemedDialog;
import db.AppDefaults;
import db.NoteDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CategoryDialogTask implements Runnable
{
    /**
     * Holds Long ids when mode is 0 and Category objects otherwise. The raw type lets one field
     * carry both, so an element of the wrong type fails only as a ClassCastException inside run.
     */
    public final List items;
    public final SettingActivity activity;
    /**
     * 0 selects the title-joining path; every other value opens the picker dialog.
     */
    public final int mode;

    public CategoryDialogTask(SettingActivity activity, ArrayList items, int mode)
    {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void run()
    {
        final int currentId = mode;
        List selectedIds = items;
        SettingActivity settingActivity = activity;

        switch (currentId) {
            case 0:
            {
                int flags = SettingActivity.DEFAULT_FLAGS;
                settingActivity.getClass();
                ArrayList arrayList = new ArrayList();
                // One database lookup per id, in list order. A null result is not filtered here
                // but in the joining loop below.
                for (Long aLong : (List<Long>) selectedIds)
                {
                    int none = NoteDatabase.NONE;
                    arrayList.add(AppDefaults.noteDatabase.getCategory(aLong));
                }
                StringBuilder sb = new StringBuilder();
                for (Iterator<Category> it = arrayList.iterator(); it.hasNext(); )
                {
                    BaseItem baseItem = (Category) it.next();
                    // A null entry is skipped without writing a separator, so ids that resolve to
                    // Work, null and Home give "Work,Home" with no empty slot.
                    if (baseItem == null)
                    {
                        continue;
                    }
                    // A comma goes before every title except the first one written; if no titles
                    // are found the builder stays empty.
                    if (sb.length() > 0)
                    {
                        sb.append(",");
                    }
                    sb.append(baseItem.getTitle());
                }
                // The StringBuilder itself is handed over, not a String. Handler.post queues the
                // runnable on the main looper, so it runs later on the UI thread rather than
                // inside this call.
                new Handler(Looper.getMainLooper()).post(new TaskRunnable(24, settingActivity, sb));
                return;
            }
            default:
            {
                int flags = SettingActivity.DEFAULT_FLAGS;
                settingActivity.getClass();
                TypedValue typedValue = new TypedValue();
                // The theme attribute resolves to a style resource id, and the dialog is built
                // with that style.
                settingActivity.getTheme().resolveAttribute(R.attr.a4v, typedValue, true);
                int dialogStyle = typedValue.resourceId;
                View inflate = LayoutInflater.from(settingActivity).inflate(R.layout.hi, null);
                RadioGroup radioGroup = inflate.findViewById(R.id.a7e);
                final ThemedDialog themedDialog = new ThemedDialog(settingActivity, dialogStyle);
                themedDialog.setCancelable(true);
                themedDialog.setCanceledOnTouchOutside(true);
                themedDialog.setView(inflate);
                themedDialog.show();
                // Starts false. The same instance goes to all option listeners and to the dismiss
                // listener, so a change made through one is visible to the others.
                final AtomicBoolean flag = new AtomicBoolean(false);
                // The loader's type, and for custom rows its category, decide which option starts
                // checked.
                NoteCategoryLoader loader = NoteCategoryLoader.load(settingActivity);
                View inflate2 = LayoutInflater.from(settingActivity).inflate(R.layout.hj, null);
                RadioButton checkBox = inflate2.findViewById(R.id.a44);
                checkBox.setText("  " + settingActivity.getString(R.string.o5));
                checkBox.setId(R.id.a44);
                // The button is checked before its listener is attached, so restoring the saved
                // choice does not fire the listener.
                if (loader.type == 1)
                {
                    checkBox.setChecked(true);
                }
                checkBox.setOnCheckedChangeListener(new DefaultCategoryCheckListener(themedDialog, flag, 0));
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                radioGroup.addView(inflate2, layoutParams);
                // 10 dp converted to pixels and truncated by the cast. It spaces every row after
                // the first; the first row is added with no top margin.
                int dpTopMargin = (int) DisplayUtils.dpToPx(settingActivity, 10.0f);
                inflate2 = LayoutInflater.from(settingActivity).inflate(R.layout.hj, null);
                RadioButton radioButton2 = inflate2.findViewById(R.id.a44);
                radioButton2.setText("  " + settingActivity.getString(R.string.a2u));
                // Each fixed row comes from a fresh inflation whose button carries the same id, so
                // the id is changed here to a distinct one. RadioGroup tells its children apart by
                // id when it keeps only one checked.
                radioButton2.setId(R.id.a45);
                if (loader.type == 7)
                {
                    radioButton2.setChecked(true);
                }
                radioButton2.setOnCheckedChangeListener(new DefaultCategoryCheckListener(themedDialog, flag, 1));
                RadioGroup.LayoutParams layoutParams2 = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                layoutParams2.topMargin = dpTopMargin;
                radioGroup.addView(inflate2, layoutParams2);
                inflate2 = LayoutInflater.from(settingActivity).inflate(R.layout.hj, null);
                RadioButton radioButton3 = inflate2.findViewById(R.id.a44);
                radioButton3.setText("  " + settingActivity.getString(R.string.xv));
                radioButton3.setId(R.id.a46);
                if (loader.type == 4)
                {
                    radioButton3.setChecked(true);
                }
                radioButton3.setOnCheckedChangeListener(new DefaultCategoryCheckListener(themedDialog, flag, 2));
                RadioGroup.LayoutParams layoutParams3 = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                layoutParams3.topMargin = dpTopMargin;
                radioGroup.addView(inflate2, layoutParams3);
                // Custom ids start at offset 3, after the three fixed options: the first category
                // gets the base plus 3, the second the base plus 4.
                int itemIdOffset = 3;
                for (Category category : (List<Category>) selectedIds)
                {
                    inflate2 = LayoutInflater.from(settingActivity).inflate(R.layout.hj, null);
                    RadioButton radioButton4 = inflate2.findViewById(R.id.a44);
                    radioButton4.setText("  " + category.getTitle());
                    // custom categories get consecutive ids, one per option
                    radioButton4.setId(itemIdOffset + 2131296475);
                    layoutParams2 = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams2.topMargin = dpTopMargin;
                    radioGroup.addView(inflate2, layoutParams2);
                    itemIdOffset++;
                    // Only a type of 5 with an equal category id checks a custom row in advance.
                    // Objects.equals compares the ids by value and also handles a null id on
                    // either side. The listener is attached afterwards, as for the fixed rows.
                    if (loader.type == 5 && Objects.equals(((Category) category).id, ((Category) loader.category).id))
                    {
                        radioButton4.setChecked(true);
                    }
                    radioButton4.setOnCheckedChangeListener(new CustomCategoryCheckListener(category, themedDialog, flag));
                }
                // The dismiss listener gets the same flag the option listeners received.
                themedDialog.setOnDismissListener(new SettingDismissListener(settingActivity, flag));
                themedDialog.show();
            }
        }
    }
}
