/*
 * Shows a themed screen with a toolbar and a block of HTML text whose link ranges are handled by
 * HelperLinkSpan objects instead of the URLSpan objects the HTML parser creates. All the work
 * happens in onCreate. Theme, layout and toolbar are set up first. The HTML string resource is
 * then parsed, its URL spans are swapped in place, and the text is made clickable. A HelperViewed
 * analytics event is logged last.
 */
package com.dalmelin.notepad.about;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import analytics.AnalyticsLogger;

import app.base.BaseActivity;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import theme.ThemeUtils;

import app.ui.click.HelperLinkSpan;
import app.ui.click.MultiClickListener;

public class HelperActivity extends BaseActivity {
    public static final int NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so whatever it applies to the activity is
        // in place before the layout is inflated.
        ThemeUtils.applyThemeToActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gg);

        Toolbar toolbar = findViewById(R.id.aod);
        toolbar.setTitle(R.string.t3);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new MultiClickListener(this, 0));
        setTranslucentStatusBar(toolbar);

        TextView textView = findViewById(R.id.aae);
        Spanned spanned = Html.fromHtml(getString(R.string.t2));
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanned);
        // Replace every URL span with the app's own link span
        for (URLSpan span : ssb.getSpans(0, spanned.length(), URLSpan.class)) {
            // Start, end and flags are read before removeSpan, because a span that has been
            // removed can no longer be located. Copying the flags keeps the new span's boundary
            // behaviour the same as the old one's.
            int start = ssb.getSpanStart(span);
            int end = ssb.getSpanEnd(span);
            int flags = ssb.getSpanFlags(span);
            HelperLinkSpan linkSpan = new HelperLinkSpan(this);
            ssb.setSpan(linkSpan, start, end, flags);
            ssb.removeSpan(span);
        }
        textView.setText(ssb);
        // Without a LinkMovementMethod the TextView does not pass taps on to clickable spans, so
        // the links would not react.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        AnalyticsLogger.logEvent("HelperViewed");
    }

}
