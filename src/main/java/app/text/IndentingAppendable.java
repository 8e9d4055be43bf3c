package app.text;

import java.io.IOException;

/**
 * A decorator that indents every line appended to it by two spaces.
 */
public final class IndentingAppendable implements Appendable {
  public final Appendable out;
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
    // The next append indents only if this character ended a line.
    atLineStart = c == '\n';
    out.append(c);
    return this;
  }

  @Override
  public final Appendable append(CharSequence csq) throws IOException {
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
    if (atLineStart) {
      atLineStart = false;
      out.append("  ");
    }
    // Line state follows only the last character of the appended range.
    atLineStart = csq.length() > 0 && csq.charAt(end - 1) == '\n';
    out.append(csq, start, end);
    return this;
  }
}
