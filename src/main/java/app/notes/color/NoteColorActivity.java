/*
 * Bottom sheet for picking a note colour from the palette or, for the custom entry, from an inline
 * colour picker inflated on demand. onCreate marks the initial colour, opens the picker when that
 * colour is not in the palette, and scrolls to the selection. A stored preference then decides
 * whether the palette and picker toggle can be used. initialColor and settingsHelper are set from
 * outside, and ensurePickerInflated may run only after onCreate has found pickerStub.
 */
package app.notes.color;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.StreamDecoder;
import app.notedetail.listeners.ReminderTimeListener;
import app.setting.DefaultCategoryCheckListener;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import picker.PickerActionMode;

import prefs.PrefsHelper;


import androidx.appcompat.widget.SwitchCompat;

public final class NoteColorActivity extends BottomSheetDialog {
    public View pickerContainer;
    public ColorPickerView colorPicker;
    public ViewStub pickerStub;
    /**
     * Hex string matched exactly, case included, against the palette entries; empty or null leaves
     * nothing selected.
     */
    public String initialColor;
    public ColorPaletteAdapter paletteAdapter;
    public CompoundButton.OnCheckedChangeListener checkedListener;
    public ReminderTimeListener settingsHelper;

    /**
     * Palette position scrolled to when no initial colour is given.
     */
    public static final int defaultIndex = 0;

    public NoteColorActivity(Context context) {
        super(context);
    }

    /**
     * pickerContainer doubles as the inflated flag, because a ViewStub can be inflated only once
     * and a second inflate throws IllegalStateException.
     */
    public void ensurePickerInflated() {
        if (pickerContainer != null) return;
        View root = pickerStub.inflate();
        pickerContainer = root.findViewById(R.id.a5k);
        colorPicker = root.findViewById(R.id.a5l);
        colorPicker.setFlagView(new ColorFlagView(getContext()));
        colorPicker.setActionMode(PickerActionMode.ALWAYS);
        colorPicker.setColorListener(new ColorPickListener(this));
        AlphaSlideBar slideBarAlpha = root.findViewById(R.id.a1d);
        BrightnessSlideBar slideBarBrightness = root.findViewById(R.id.a3c);
        colorPicker.u = slideBarAlpha;
        slideBarAlpha.m = colorPicker;
        slideBarAlpha.d();
        // Each slide bar copies the picker's preference name only when the picker has one.
        if (colorPicker.getPreferenceName() != null) {
            slideBarAlpha.setPreferenceName(colorPicker.getPreferenceName());
        }
        colorPicker.v = slideBarBrightness;
        slideBarBrightness.m = colorPicker;
        slideBarBrightness.d();
        if (colorPicker.getPreferenceName() != null) {
            slideBarBrightness.setPreferenceName(colorPicker.getPreferenceName());
        }
        colorPicker.setLifecycleOwner(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gx);

        RecyclerView palette = findViewById(R.id.a5n);
        ViewGroup pickerToggle = findViewById(R.id.a5j);
        pickerStub = findViewById(R.id.a5m);

        Context context = getContext();
        paletteAdapter = new ColorPaletteAdapter(context);

        // Set initially selected color in palette
        String colorHex = initialColor;
        // Selection search: "#FFb4ded4" matches index 1, while "#FF123456", or "#FFB4DED4" in the
        // other case, matches nothing and falls back to the custom entry at 11; an empty value
        // keeps index 0 with nothing checked.
        int selectedIndex = defaultIndex;
        if (!TextUtils.isEmpty(colorHex)) {
            boolean found = false;
            for (int i = 0; i < ColorPalette.COLORS.length; i++) {
                if (ColorPalette.COLORS[i].equals(colorHex)) {
                    paletteAdapter.selectedColor = colorHex;
                    paletteAdapter.notifyDataSetChanged();
                    selectedIndex = i;
                    found = true;
                    break;
                }
            }
            if (!found) {
                paletteAdapter.selectedColor = ColorPalette.COLORS[11];
                paletteAdapter.notifyDataSetChanged();
                selectedIndex = 11;
            }
        }
        // Only the custom entry needs the picker, which is inflated and preset to the stored
        // colour; if Color.parseColor rejects the string, the error is logged and the picker keeps
        // its default.
        if (selectedIndex == 11) {
            ensurePickerInflated();
            try {
                colorPicker.setInitialColor(Color.parseColor(colorHex));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        paletteAdapter.itemClickListener = new StreamDecoder(this, 8);

        // Setup palette horizontal list
        palette.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        palette.setAdapter(paletteAdapter);
        // The scroll that brings the selected swatch into view is skipped when no layout manager
        // is attached.
        if (!palette.I) {
            RecyclerView.LayoutManager layoutManager = palette.y;
            if (layoutManager != null) {
                layoutManager.smoothScrollToPosition(palette, selectedIndex);
            }
        }

        SwitchCompat followToggle = findViewById(R.id.a_g);
        // Read from the named preference store, with false as the default.
        boolean followColor = PrefsHelper.getBoolean("note_settings_preferences", "settings_note_bg_color_follow", false);

        // Following makes the palette inert: clicks are removed, the check mark is cleared, and
        // the picker toggle and any inflated picker are hidden; each change is followed by
        // notifyDataSetChanged so bound swatches pick it up.
        if (followColor) {
            paletteAdapter.clickable = false;
            paletteAdapter.notifyDataSetChanged();
            paletteAdapter.selectedColor = "";
            paletteAdapter.notifyDataSetChanged();
            pickerToggle.setVisibility(View.GONE);
            // pickerContainer is null unless a custom initial colour has already inflated the
            // picker.
            if (pickerContainer != null) pickerContainer.setVisibility(View.GONE);
        } else {
            paletteAdapter.clickable = true;
            paletteAdapter.notifyDataSetChanged();
            pickerToggle.setVisibility(View.VISIBLE);
        }

        // The state is set before the listener is attached, so restoring it does not fire the
        // change handler.
        followToggle.setChecked(followColor);
        followToggle.setOnCheckedChangeListener(new DefaultCategoryCheckListener(this, pickerToggle, 3));
    }
}
