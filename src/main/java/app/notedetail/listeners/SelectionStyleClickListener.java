/*
 * Toggles bold (mode 0), italic (mode 1) or underline (any other mode) on a fixed range [start,
 * end) of an Editable from the selection menu. Each click flips the matching flag on the shared
 * FontStyle, marks the button view selected to match, and logs an event. It then either adds a
 * span over the range or removes that style from it, keeping the style on text outside. The range
 * is captured at construction, so if the text has since shrunk below end, the click changes
 * nothing, not even the flag.
 */
package app.notedetail.listeners;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import analytics.AnalyticsLogger;
import app.colorpicker.FontStyle;

public final class SelectionStyleClickListener implements View.OnClickListener {
    public final int mode;
    public final int end;
    public final Editable editable;
    public final FontStyle style;
    public final View view;
    public final int start;

    /**
     * Mind the argument order: end comes first, start fifth and mode last.
     */
    public SelectionStyleClickListener(int end, Editable editable, FontStyle fontStyle, View view, int start, int mode) {
        this.mode = mode;
        this.end = end;
        this.editable = editable;
        this.style = fontStyle;
        this.view = view;
        this.start = start;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View clicked) {
        Editable editable = this.editable;
        int start = this.start;
        int end = this.end;
        switch (this.mode) {
            case 0: {
                // end may equal the length because span ranges exclude their end position.
                if (end <= editable.length()) {
                    // ^= flips the flag and yields the new value, so the button's selected state
                    // matches the flag after every click.
                    this.view.setSelected(this.style.bold ^= true);
                    AnalyticsLogger.logEvent("SelectionMenuBoldClicked");
                    if (this.style.bold) {
                        // SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not take the style.
                        editable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        // Remove bold from the selection, keeping it on the parts outside
                        StyleSpan[] spans = editable.getSpans(start, end, StyleSpan.class);
                        if (spans != null) {
                            for (StyleSpan span : spans) {
                                // getSpans returns every overlapping StyleSpan, italic ones
                                // included, so this check leaves non-bold spans alone. For
                                // example, a bold span over 2..10 with selection 4..7 is removed,
                                // and bold is re-added on 2..4 and 7..10, leaving 4..7 plain.
                                if (span.getStyle() == Typeface.BOLD) {
                                    int spanStart = editable.getSpanStart(span);
                                    int spanEnd = editable.getSpanEnd(span);
                                    editable.removeSpan(span);
                                    if (spanStart < start) {
                                        editable.setSpan(new StyleSpan(Typeface.BOLD), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                    if (spanEnd > end) {
                                        editable.setSpan(new StyleSpan(Typeface.BOLD), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                if (end <= editable.length()) {
                    this.view.setSelected(this.style.italic ^= true);
                    AnalyticsLogger.logEvent("SelectionMenuItalicClicked");
                    if (this.style.italic) {
                        editable.setSpan(new StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        // The same split as for bold, limited to italic spans.
                        StyleSpan[] spans = editable.getSpans(start, end, StyleSpan.class);
                        if (spans != null) {
                            for (StyleSpan span : spans) {
                                // Bold spans are skipped here, so removing italic keeps any bold
                                // on the selection.
                                if (span.getStyle() == Typeface.ITALIC) {
                                    int spanStart = editable.getSpanStart(span);
                                    int spanEnd = editable.getSpanEnd(span);
                                    editable.removeSpan(span);
                                    if (spanStart < start) {
                                        editable.setSpan(new StyleSpan(Typeface.ITALIC), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                    if (spanEnd > end) {
                                        editable.setSpan(new StyleSpan(Typeface.ITALIC), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                if (end <= editable.length()) {
                    this.view.setSelected(this.style.underline ^= true);
                    AnalyticsLogger.logEvent("SelectionMenuUnderlineClicked");
                    if (this.style.underline) {
                        editable.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        // The class filter already limits the query to UnderlineSpan, so every
                        // returned span is split without a style check.
                        UnderlineSpan[] spans = editable.getSpans(start, end, UnderlineSpan.class);
                        if (spans != null) {
                            for (UnderlineSpan span : spans) {
                                int spanStart = editable.getSpanStart(span);
                                int spanEnd = editable.getSpanEnd(span);
                                editable.removeSpan(span);
                                // These two checks re-create only the parts outside the selection.
                                // A span lying wholly inside it is simply dropped.
                                if (spanStart < start) {
                                    editable.setSpan(new UnderlineSpan(), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                if (spanEnd > end) {
                                    editable.setSpan(new UnderlineSpan(), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
