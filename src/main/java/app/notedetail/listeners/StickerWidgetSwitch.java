/*
 * Switch listener in a bottom sheet that, when turned on, hands a sticker widget class to
 * activity.sendToDesktop, picked by mode: 0 WidgetStickers, 1 SmallWidgetStickers, 2
 * WidgetUprightStickers, any other SmallWidgetUprightStickers.
 */
package app.notedetail.listeners;

import android.widget.CompoundButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.widget.widget2x2.SmallWidgetStickers;
import com.dalmelin.notepad.widget.widget2x2.SmallWidgetUprightStickers;
import com.dalmelin.notepad.widget.widget2x2.WidgetStickers;
import com.dalmelin.notepad.widget.widget2x2.WidgetUprightStickers;

public final class StickerWidgetSwitch implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final NoteDetailActivity activity;
    public final BottomSheetDialog dialog;

    public StickerWidgetSwitch(NoteDetailActivity noteDetailActivity, BottomSheetDialog bottomSheetDialog, int i)
    {
        this.mode = i;
        this.activity = noteDetailActivity;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z)
    {
        switch (this.mode) {
            case 0:
                // Only turning the switch on acts, and the dialog is dismissed right after the
                // request; turning it off leaves the dialog open and sends nothing.
                if (z) {
                    this.activity.sendToDesktop(WidgetStickers.class);
                    this.dialog.dismiss();
                } else {
                    this.activity.getClass();
                }
                return;
            case 1:
                if (z) {
                    this.activity.sendToDesktop(SmallWidgetStickers.class);
                    this.dialog.dismiss();
                } else {
                    this.activity.getClass();
                }
                return;
            case 2:
                if (z) {
                    this.activity.sendToDesktop(WidgetUprightStickers.class);
                    this.dialog.dismiss();
                } else {
                    this.activity.getClass();
                }
                return;
            default:
                if (z) {
                    this.activity.sendToDesktop(SmallWidgetUprightStickers.class);
                    this.dialog.dismiss();
                } else {
                    this.activity.getClass();
                }
                return;
        }
    }
}
