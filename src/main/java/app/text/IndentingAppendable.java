/*
 * Indentation is written lazily, just before the first character of each line, so a trailing
 * newline leaves no dangling spaces. Example: appending "a\nb" writes "  a\n  b".
 */
package app.text;

import java.io.IOException;

/**
 * A decorator that indents every line appended to it by two spaces.
 */
public final class IndentingAppendable implements Appendable {
  public final Appendable out;
  /**
   * Starts true so the very first character is indented. The state carries across calls, so a line
   * split over several appends is indented once.
   */
  public boolean atLineStart = true;

  public IndentingAppendable(Appendable out) {
    this.out = out;
  }

  @Override
  public final Appendable append(char c) throws IOException {
    if (atLineStart) {
      atLineStart = false;
      out.append("  ");
    }
    atLineStart = c == '\n';
    out.append(c);
    return this;
  }

  @Override
  public final Appendable append(CharSequence csq) throws IOException {
    // A null sequence is treated as empty and writes nothing.
    if (csq == null) {
      csq = "";
    }
    return append(csq, 0, csq.length());
  }

  @Override
  public final Appendable append(CharSequence csq, int start, int end) throws IOException {
    if (csq == null) {
      csq = "";
    }
    for (int i = start; i < end; i++) {
      if (atLineStart) {
        atLineStart = false;
        out.append("  ");
      }
      // Line state follows the last character written so far.
      atLineStart = csq.charAt(i) == '\n';
      out.append(csq.charAt(i));
    }
    return this;
  }
}
