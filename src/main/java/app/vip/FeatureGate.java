/*
 * Builds the dialog content in code: a vertical LinearLayout holding a title, a message and a
 * right-aligned link, handed to the themed dialog's controller. Only the link acts; it hands this
 * dialog to MultiClickListener with kind 3.
 */
package app.vip;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;


import app.dialog.ThemedDialog;
import app.ui.click.MultiClickListener;

import com.dalmelin.notepad.easy.fast.note.pro.R;


/**
 * The "premium feature" dialog shown when a free user turns on a paid feature. Its button opens
 * the subscription screen, telling it which feature led there.
 */
public final class FeatureGate extends ThemedDialog {
    public final Activity activity;
    public final String featureName;

    public FeatureGate(Activity activity, String featureName) {
        super(activity, 0);
        this.activity = activity;
        this.featureName = featureName;
        // The padding is 20dp converted to pixels. At density 2.0 it is 40px, and the message and
        // link use half of it, 20px, vertically.
        int padding = (int) (20f * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(activity);
        title.setText(R.string.vip_title);
        title.setTextSize(18f);
        title.setTextColor(activity.getColor(R.color.s4));
        content.addView(title);
        TextView message = new TextView(activity);
        message.setText(R.string.vip_message);
        message.setPadding(0, padding / 2, 0, padding);
        content.addView(message);
        TextView join = new TextView(activity);
        join.setText(R.string.vip_join);
        join.setGravity(Gravity.END);
        join.setTextColor(Color.rgb(0x4A, 0x90, 0xE2));
        join.setPadding(0, padding / 2, 0, padding / 2);
        // Kind 3 selects the listener's work; it receives this dialog, which holds activity and
        // featureName.
        join.setOnClickListener(new MultiClickListener(this, 3));
        content.addView(join);
        controller.setView(content);
        // Back and taps outside both close the dialog without opening anything.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /** Shows the dialog for the named feature. */
    public static void show(Activity activity, String featureName) {
        new FeatureGate(activity, featureName).show();
    }
}
