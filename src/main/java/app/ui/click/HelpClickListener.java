/*
 * Handles the two rows on the about screen. Kind 0 opens the privacy screen. Any other kind builds
 * and shows a themed dialog from an inflated layout with three texts. The dialog can be closed by
 * tapping outside it or with the back key. One text dismisses the dialog and another runs
 * DialogActionListener kind 0. Showing the dialog is logged as an analytics event.
 */
package app.ui.click;

import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import analytics.AnalyticsLogger;
import app.dialog.ThemedDialog;

import androidx.core.content.ContextCompat;

import com.dalmelin.notepad.about.AboutActivity;
import com.dalmelin.notepad.about.PrivacyActivity;
import com.dalmelin.notepad.easy.fast.note.pro.R;

public final class HelpClickListener implements View.OnClickListener {
    // Selects which click action this listener runs.
    public final int kind;
    /**
     * The activity both launches the privacy screen and hosts the dialog.
     */
    public final AboutBaseActivity activity;

    public HelpClickListener(AboutBaseActivity aboutBaseActivity, int i) {
        this.kind = i;
        this.activity = aboutBaseActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        AboutBaseActivity aboutBaseActivity = this.activity;
        switch (i) {
            case 0: {
                aboutBaseActivity.getClass();
                ContextCompat.startActivity(aboutBaseActivity, new Intent(aboutBaseActivity, PrivacyActivity.class), null);
                return;
            }
            default: {
                aboutBaseActivity.getClass();
                // Throws a ClassCastException if the host activity is not an AboutActivity.
                AboutActivity aboutActivity = (AboutActivity) aboutBaseActivity;
                TypedValue typedValue = new TypedValue();
                // The dialog theme is read from a theme attribute, so it follows whatever theme
                // the activity uses.
                aboutActivity.getTheme().resolveAttribute(R.attr.a4v, typedValue, true);
                int i2 = typedValue.resourceId;
                View inflate = LayoutInflater.from(aboutActivity).inflate(R.layout.ha, null);
                TextView textView = (TextView) inflate.findViewById(R.id.a5y);
                textView.setText(R.string.nt);
                TextView textView2 = (TextView) inflate.findViewById(R.id.a5s);
                textView2.setText(R.string.xl);
                TextView textView3 = (TextView) inflate.findViewById(R.id.a3y);
                textView3.setText(R.string.qd);
                ThemedDialog themedDialog = new ThemedDialog(aboutActivity, i2);
                themedDialog.setCancelable(true);
                themedDialog.setCanceledOnTouchOutside(true);
                themedDialog.setView(inflate);
                themedDialog.show();
                // The listeners are attached after show(); both act on the same dialog instance.
                textView2.setOnClickListener(new DialogDismissListener(themedDialog, 0));
                textView3.setOnClickListener(new DialogActionListener(0, aboutActivity, themedDialog));
                AnalyticsLogger.logEvent("ExplainDialogShowed");
                return;
            }
        }
    }
}
