// Stands in for io.noties.markwon.Markwon (Markwon), renamed: a small markdown renderer for chat
// replies (headings, **bold**, *italic*, `code`, "- " list items).
package markdown;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.widget.TextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MarkdownRenderer {
    private static final Pattern INLINE = Pattern.compile("\\*\\*(.+?)\\*\\*|\\*(.+?)\\*|`(.+?)`");

    public final List plugins;
    public final TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;

    /**
     * Plugins are stored but never consulted, whereas Markwon lets its plugins configure parsing
     * and rendering.
     */
    public MarkdownRenderer(List plugins) {
        this.plugins = plugins;
    }

    /**
     * Only a line-based subset of markdown is handled, and other syntax such as links stays
     * literal text, unlike Markwon's CommonMark parsing.
     */
    public SpannableStringBuilder render(String markdown) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        if (markdown == null) {
            return out;
        }
        String[] lines = markdown.split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            int heading = 0;
            while (heading < line.length() && heading < 6 && line.charAt(heading) == '#') {
                heading++;
            }
            if (heading > 0 && heading < line.length() && line.charAt(heading) == ' ') {
                line = line.substring(heading + 1);
            } else {
                heading = 0;
            }
            if (line.startsWith("- ") || line.startsWith("* ")) {
                line = "\u2022 " + line.substring(2);
            }
            int lineStart = out.length();
            appendInline(out, line);
            if (heading > 0) {
                out.setSpan(new StyleSpan(Typeface.BOLD), lineStart, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                out.setSpan(new RelativeSizeSpan(1.3f - heading * 0.05f), lineStart, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (i < lines.length - 1) {
                out.append('\n');
            }
        }
        return out;
    }

    private static void appendInline(SpannableStringBuilder out, String line) {
        Matcher matcher = INLINE.matcher(line);
        int last = 0;
        while (matcher.find()) {
            out.append(line, last, matcher.start());
            int start = out.length();
            Object span;
            if (matcher.group(1) != null) {
                out.append(matcher.group(1));
                span = new StyleSpan(Typeface.BOLD);
            } else if (matcher.group(2) != null) {
                out.append(matcher.group(2));
                span = new StyleSpan(Typeface.ITALIC);
            } else {
                out.append(matcher.group(3));
                span = new TypefaceSpan("monospace");
            }
            out.setSpan(span, start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = matcher.end();
        }
        out.append(line, last, line.length());
    }
}
