/*
 * Handles clicks for the entries of a home bottom sheet menu, with one listener per entry and mode
 * choosing the action. The first constructor always uses mode 0, while the second takes the mode
 * from its caller. Modes 1 to 4 open the settings, calendar, backup and add-widget screens. Mode 5
 * shows a RateDialog, 6 shares text through a chooser, and 7 sends feedback text. Mode 0 opens the
 * subscription screen, and any other value opens HelperActivity. Every path dismisses the sheet.
 */
package app.listener;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dalmelin.notepad.about.HelperActivity;
import com.dalmelin.notepad.backup.BackupActivity;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.calendar.CalendarActivity;
import com.dalmelin.notepad.iab.SubscriptionActivity;
import com.dalmelin.notepad.setting.SettingActivity;
import com.dalmelin.notepad.widget.AddWidgetActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ratedialog.RateDialog;

public final class HomeMenuClickListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;
    public final Activity activity;
    public final int mode;

    public HomeMenuClickListener(final BottomSheetDialog dialog, final HomeActivity activity) {
        this.mode = 0;
        this.dialog = dialog;
        this.activity = (Activity)activity;
    }

    public HomeMenuClickListener(final HomeActivity activity, final BottomSheetDialog dialog, final int mode) {
        this.mode = mode;
        this.activity = (Activity)activity;
        this.dialog = dialog;
    }

    public void onClick(final View view) {
        switch (this.mode) {
            // default is written first but only catches values outside 0 to 7, because case order
            // in a Java switch does not affect matching.
            default: {
                final Activity host = this.activity;
                ContextCompat.startActivity(host, new Intent(host, HelperActivity.class), null);
                this.dialog.dismiss();
                return;
            }
            case 7: {
                final Activity host = this.activity;
                final StringBuilder sb = new StringBuilder();
                // The feedback text is the fixed version label followed by brand, product and OS
                // release in parentheses. It is then passed with a null second argument to
                // com.bumptech.glide.d_2.sendFeedbackEmail.
                sb.append("Version:3.6.2&nbsp&nbsp&nbsp(" + Build.BRAND + " " + Build.PRODUCT + " Android " + Build.VERSION.RELEASE + ")");
                com.bumptech.glide.d_2.sendFeedbackEmail(host, null, sb.toString());
                this.dialog.dismiss();
                return;
            }
            case 6: {
                final Activity host = this.activity;
                final Intent intent = new Intent("android.intent.action.SEND");
                // The shared text is string zy followed by string sy, formatted with this app's
                // package name.
                intent.putExtra("android.intent.extra.TEXT", (CharSequence)(host.getString(R.string.zy) + host.getString(R.string.sy, new Object[] { host.getPackageName() })));
                intent.setType("text/plain");
                // If starting the chooser throws, for example because no activity can take it, the
                // stack trace is printed and toast a0v is shown. The sheet is still dismissed
                // after that.
                try {
                    final Intent chooser = Intent.createChooser(intent, host.getString(R.string.yn));
                    ContextCompat.startActivity(host, chooser, null);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(host.getApplicationContext(), R.string.a0v, Toast.LENGTH_LONG).show();
                }
                this.dialog.dismiss();
                return;
            }
            case 5: {
                new RateDialog(this.activity).show();
                this.dialog.dismiss();
                return;
            }
            case 4: {
                final Activity host = this.activity;
                ContextCompat.startActivity(host, new Intent(host, AddWidgetActivity.class), null);
                this.dialog.dismiss();
                return;
            }
            case 3: {
                final Activity host = this.activity;
                ContextCompat.startActivity(host, new Intent(host, BackupActivity.class), null);
                this.dialog.dismiss();
                return;
            }
            case 2: {
                final Activity host = this.activity;
                ContextCompat.startActivity(host, new Intent(host, CalendarActivity.class), null);
                this.dialog.dismiss();
                return;
            }
            case 1: {
                final Activity host = this.activity;
                ContextCompat.startActivity(host, new Intent(host, SettingActivity.class), null);
                this.dialog.dismiss();
                return;
            }
            // Unlike the other modes, this one dismisses the sheet before starting the next
            // activity.
            case 0: {
                this.dialog.dismiss();
                final Activity host = this.activity;
                ContextCompat.startActivity(host, new Intent(host, SubscriptionActivity.class), null);
                return;
            }
        }
    }
}
