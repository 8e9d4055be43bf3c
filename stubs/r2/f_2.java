// Stands in for com.google.ai.client.generativeai.type.ContentKt (Google AI client SDK), renamed:
// content(role) { ... } built from Java.
package r2;

import com.google.ai.client.generativeai.type.Content;

import functions.SingleArgFunction;

public final class f_2 {
    private f_2() {
    }

    /** Builds one chat turn of the given role, filled by init. */
    public static Content r(String role, SingleArgFunction init) {
        Content.Builder builder = new Content.Builder();
        builder.role = role;
        init.invoke(builder);
        return builder.build();
    }

    // The Play-services Preconditions calls that share this obfuscated name: o = checkNotNull,
    // p = checkState.
    public static <T> T o(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }

    public static void p(String message, boolean expression) {
        if (!expression) throw new IllegalStateException(message);
    }
}
