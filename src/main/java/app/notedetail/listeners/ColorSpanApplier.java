/*
 * Acts as the color-picker callback that edits spans on an Editable. Each selection first records
 * the chosen color string on the shared FontStyle: text colors go to fontFamily and background
 * colors to fontPath. It then either cuts existing spans of that kind out of the start..end range
 * or lays a new span over it. The two branches of onColorSelected mirror each other and differ
 * only in span class, field written and event name. If end lies past the current text length,
 * nothing at all happens, including the recording and the logging.
 */
package app.notedetail.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import app.colorpicker.ColorSelectListener;
import app.colorpicker.FontStyle;

import analytics.AnalyticsLogger;

/**
 * Callback for the note editor's text / background color pickers. Applies a span of the chosen
 * color to the range from {@code start} to {@code end}, or, for "###", removes the spans of that
 * kind from the range while keeping their parts outside it. Logs the matching analytics event.
 * {@link #kind} 0 handles the text color ({@link ForegroundColorSpan}), any other value the
 * background color ({@link BackgroundColorSpan}).
 */
public final class ColorSpanApplier implements ColorSelectListener {

    /**
     * Exclusive upper bound of the range, compared with text.length() before any span call so that
     * a range captured before the text shrank is ignored rather than passed out of bounds.
     */
    public final int end;
    public final Editable text;
    /**
     * Receives the chosen color string before it is parsed, so it keeps the last choice even when
     * that is "###" or a string that fails to parse.
     */
    public final FontStyle holder;
    public final int start;
    /**
     * 0 selects the text-color branch; every other value falls into default and works on
     * background spans.
     */
    public final int kind;

    public ColorSpanApplier(int end, Editable text, FontStyle holder, int start, int kind) {
        this.kind = kind;
        this.end = end;
        this.text = text;
        this.holder = holder;
        this.start = start;
    }

    @Override public final void onColorSelected(String color) {
        switch (kind) {
            case 0:
                Intent intent = NoteDetailActivity.lastIntent;
                // getSpans and setSpan would fail for an end beyond the text, so a stale range
                // skips the whole action.
                if (end <= text.length()) {
                    holder.fontFamily = color;
                    AnalyticsLogger.logEvent("SelectionMenuTextColorClicked");
                    if ("###".equals(holder.fontFamily)) {
                        ForegroundColorSpan[] foreSpans =
                                text.getSpans(start, end, ForegroundColorSpan.class);
                        if (foreSpans != null) {
                            // Each overlapping span is removed whole and re-created only for its
                            // parts outside start..end. For example, with range 5..8, a span over
                            // 2..12 becomes 2..5 and 8..12 with the same color, while a span over
                            // 6..7 is simply dropped.
                            for (ForegroundColorSpan span : foreSpans) {
                                int spanStart = text.getSpanStart(span);
                                int spanEnd = text.getSpanEnd(span);
                                text.removeSpan(span);
                                if (spanStart < start) {
                                    ForegroundColorSpan newSpan = new ForegroundColorSpan(span.getForegroundColor());
                                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later typed at either
                                    // edge of the restored piece from taking on its color.
                                    text.setSpan(newSpan, spanStart, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                if (spanEnd > end) {
                                    ForegroundColorSpan newSpan = new ForegroundColorSpan(span.getForegroundColor());
                                    text.setSpan(newSpan, end, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    } else {
                        try {
                            // parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and
                            // throws for anything else; the catch then leaves the text unchanged,
                            // while fontFamily still holds the unparsed string.
                            int foreColor = Color.parseColor(holder.fontFamily);
                            ForegroundColorSpan span = new ForegroundColorSpan(foreColor);
                            // Older foreground spans in the range are not removed first; the new
                            // span is simply attached in addition to them.
                            text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            // Same flow as case 0 for background colors: the choice is written to fontPath and a
            // different analytics event is logged.
            default:
                Intent intent2 = NoteDetailActivity.lastIntent;
                if (end <= text.length()) {
                    holder.fontPath = color;
                    AnalyticsLogger.logEvent("SelectionMenuBackgroundColorClicked");
                    if ("###".equals(holder.fontPath)) {
                        BackgroundColorSpan[] bgSpans =
                                text.getSpans(start, end, BackgroundColorSpan.class);
                        if (bgSpans != null) {
                            for (BackgroundColorSpan span : bgSpans) {
                                int spanStart = text.getSpanStart(span);
                                int spanEnd = text.getSpanEnd(span);
                                // The same split as for text colors: for example, a background
                                // span over 0..10 with range 3..4 is replaced by spans over 0..3
                                // and 4..10.
                                text.removeSpan(span);
                                if (spanStart < start) {
                                    BackgroundColorSpan newSpan = new BackgroundColorSpan(span.getBackgroundColor());
                                    text.setSpan(newSpan, spanStart, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                if (spanEnd > end) {
                                    BackgroundColorSpan newSpan = new BackgroundColorSpan(span.getBackgroundColor());
                                    text.setSpan(newSpan, end, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    } else {
                        try {
                            int bgColor = Color.parseColor(holder.fontPath);
                            BackgroundColorSpan span = new BackgroundColorSpan(bgColor);
                            text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
        }
    }
}
