/*
 * A clickable text span that starts a feedback email from HelperActivity when tapped, passing a
 * null subject and an empty body.
 */
package app.ui.click;

import android.text.style.ClickableSpan;
import android.view.View;

import com.dalmelin.notepad.about.HelperActivity;

public final class HelperLinkSpan extends ClickableSpan {
    public final HelperActivity activity;

    public HelperLinkSpan(HelperActivity helperActivity) {
        this.activity = helperActivity;
    }

    @Override
    public final void onClick(View view) {
        com.bumptech.glide.d_2.sendFeedbackEmail(this.activity, null, "");
    }
}
