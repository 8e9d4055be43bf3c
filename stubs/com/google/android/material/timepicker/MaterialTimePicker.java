// Stands in for Material's MaterialTimePicker: a dialog fragment with a platform TimePicker,
// started from the TimeModel in its "TIME_PICKER_TIME_MODEL" argument; OK writes the chosen time
// back into that model (field time) and calls the positive-button listeners.
package com.google.android.material.timepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import java.util.LinkedHashSet;

public class MaterialTimePicker extends DialogFragment {
    public final LinkedHashSet<View.OnClickListener> positiveButtonListeners = new LinkedHashSet<>();
    public final LinkedHashSet<View.OnClickListener> negativeButtonListeners = new LinkedHashSet<>();
    public TimeModel time = new TimeModel(0);
    public TimePicker picker;

    public MaterialTimePicker() {
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        TimeModel model = args == null ? null : args.getParcelable("TIME_PICKER_TIME_MODEL");
        if (model != null) {
            time = model;
        }
    }

    public boolean addOnPositiveButtonClickListener(View.OnClickListener listener) {
        return positiveButtonListeners.add(listener);
    }

    public int getHour() {
        return time.hour % 24;
    }

    public int getMinute() {
        return time.minute;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The picker here is the platform TimePicker inside a plain AlertDialog, unlike Material,
        // which draws its own clock face or text-input layout.
        picker = new TimePicker(requireContext());
        picker.setIs24HourView(time.format == 1);
        picker.setHour(time.hour % 24);
        picker.setMinute(time.minute);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setView(picker)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                time.setHour(picker.getHour());
                time.setMinute(picker.getMinute());
                for (View.OnClickListener listener : positiveButtonListeners) {
                    listener.onClick(v);
                }
                dismiss();
            });
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                for (View.OnClickListener listener : negativeButtonListeners) {
                    listener.onClick(v);
                }
                dismiss();
            });
        });
        return dialog;
    }
}
