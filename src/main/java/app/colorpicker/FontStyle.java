/*
 * Character style for a text range: bold, italic, underline, size, and two color strings that
 * default to "###". fontFamily is applied as the text color and fontPath as the background color.
 * serialize writes the six fields separated by semicolons, and parse reads them back. applyTo
 * turns a style into spans, and take folds one span back into the fields. formatSpans groups a
 * Spanned's spans by range into lines, and applySpans sets those lines on plain text, so styled
 * text can round-trip through a string.
 */
package app.colorpicker;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FontStyle {
    /**
     * Color strings in #AARRGGBB form, all of them fully opaque.
     */
    public static final String[] presetColors = {
        "#FFF44336", "#FFE91E63", "#FF9C27B0", "#FF673AB7", "#FF25AA7C", "#FF118660", "#FF4CAF50",
        "#FF0BE197", "#FF2196F3", "#FF03A9F4", "#FFFFC107", "#FFFF9800", "#FFFF99FF", "#FF795548", "#FF9E9E9E"
    };
    /**
     * 16 is the default size. No size span is ever written for it.
     */
    public int textSize = 16;
    public String fontFamily = "###";
    public String fontPath = "###";
    public boolean underline = false;
    public boolean italic = false;
    public boolean bold = false;

    /**
     * Reads fields in order and keeps whatever was set before a failure.
     * "true;false;false;20;###;###" gives bold at size 20 with no colors. "true;false" sets bold
     * and italic, then the index error leaves the rest at their defaults. Null or empty input
     * gives all defaults.
     */
    public static FontStyle parse(String str) {
        FontStyle fontStyle = new FontStyle();
        if (TextUtils.isEmpty(str)) {
            return fontStyle;
        }
        String[] split = str.split(";");
        try {
            // Any text other than an exact "true" reads as false.
            fontStyle.bold = "true".equals(split[0]);
            fontStyle.italic = "true".equals(split[1]);
            fontStyle.underline = "true".equals(split[2]);
            fontStyle.textSize = Integer.parseInt(split[3]);
            fontStyle.fontFamily = split[4];
            fontStyle.fontPath = split[5];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fontStyle;
    }

    public final boolean hasTypeface() {
        return !"###".equals(fontPath);
    }

    public final boolean isStyled() {
        // True when any field differs from its default.
        return underline || italic || bold || textSize != 16 || hasFontFamily() || hasTypeface();
    }

    public final boolean hasFontFamily() {
        return !"###".equals(fontFamily);
    }

    /**
     * The default style serializes to "false;false;false;16;###;###".
     */
    public final String serialize() {
        return (bold ? "true" : "false") + ";" +
               (italic ? "true" : "false") + ";" +
               (underline ? "true" : "false") + ";" +
               textSize + ";" +
               fontFamily + ";" +
               fontPath;
    }

    /** Sets this style's spans on start..end of the text; the size only when withSize. */
    public final void applyTo(Spannable text, int start, int end, boolean withSize) {
        if (bold) {
            text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (italic) {
            text.setSpan(new StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (underline) {
            text.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // When withSize is false, the size is left out even if it is not 16.
        if (withSize && textSize != 16) {
            text.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A malformed color string is caught here. Spans already set stay on the text.
        try {
            if (hasFontFamily()) {
                text.setSpan(new ForegroundColorSpan(Color.parseColor(fontFamily)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (hasTypeface()) {
                text.setSpan(new BackgroundColorSpan(Color.parseColor(fontPath)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Takes on what a style span sets; false for any other span. */
    public final boolean take(Object span) {
        if (span instanceof StyleSpan) {
            // The bits are ORed in, so several style spans on one range add up, and BOLD_ITALIC
            // sets both flags.
            bold |= (((StyleSpan) span).getStyle() & Typeface.BOLD) != 0;
            italic |= (((StyleSpan) span).getStyle() & Typeface.ITALIC) != 0;
        } else if (span instanceof UnderlineSpan) {
            underline = true;
        } else if (span instanceof AbsoluteSizeSpan) {
            textSize = ((AbsoluteSizeSpan) span).getSize();
        } else if (span instanceof ForegroundColorSpan) {
            // Writes the color int as eight uppercase hex digits, so 0xFFF44336 becomes
            // "#FFF44336", a form that parseColor reads back.
            fontFamily = String.format("#%08X", ((ForegroundColorSpan) span).getForegroundColor());
        } else if (span instanceof BackgroundColorSpan) {
            fontPath = String.format("#%08X", ((BackgroundColorSpan) span).getBackgroundColor());
        } else {
            // Any other span type leaves the style unchanged.
            return false;
        }
        return true;
    }

    /**
     * The text's style spans as "start,end,style" lines (style as serialize writes it), one line
     * per range, with offset added to start and end. Text still being composed is left out.
     */
    public static String formatSpans(Spanned text, int offset) {
        // LinkedHashMap keeps the ranges in first-seen order. Each key is "start,end" with the
        // offset added.
        Map<String, FontStyle> ranges = new LinkedHashMap<>();
        for (CharacterStyle span : text.getSpans(0, text.length(), CharacterStyle.class)) {
            String range = (text.getSpanStart(span) + offset) + "," + (text.getSpanEnd(span) + offset);
            // Spans that cover the same range merge into one style.
            FontStyle style = ranges.containsKey(range) ? ranges.get(range) : new FontStyle();
            // Composing spans and empty ranges are skipped. A range is stored only when take
            // recognizes the span, so a range that has only unknown spans produces no line.
            if ((text.getSpanFlags(span) & Spanned.SPAN_COMPOSING) == 0 && text.getSpanStart(span) < text.getSpanEnd(span) && style.take(span)) {
                ranges.put(range, style);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, FontStyle> entry : ranges.entrySet()) {
            // One line per range, for example "2,5,true;false;false;16;###;###".
            sb.append(entry.getKey()).append(',').append(entry.getValue().serialize()).append('\n');
        }
        return sb.toString();
    }

    /** The text with the styles of formatSpans's lines set on it; a line that does not fit is skipped. */
    public static SpannableStringBuilder applySpans(CharSequence text, String format) {
        SpannableStringBuilder styled = new SpannableStringBuilder(text);
        if (TextUtils.isEmpty(format)) {
            return styled;
        }
        // split drops trailing empty strings, so a final newline adds no line.
        for (String line : format.split("\n")) {
            try {
                // The limit of 3 keeps everything after the second comma as the style text.
                String[] parts = line.split(",", 3);
                // An out-of-range offset or a short line throws here. The exception is caught
                // below and only that line is skipped.
                parse(parts[2]).applyTo(styled, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return styled;
    }

    @Override
    public final String toString() {
        return "FontStyle{" + serialize() + '}';
    }
}
