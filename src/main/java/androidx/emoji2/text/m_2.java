package androidx.emoji2.text;

import kotlin.jvm.functions.Function0;

import r3.c_2;
import r3.i_2;

/**
 * The app's small three-value runnables merged into one class (shrunk name); kind picks the work.
 * 5: a billing call's result arrives on the billing manager's thread; the follow-up runs when the
 * call succeeded.
 */
public final class m_2 implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public m_2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5: {
                i_2 result = (i_2) first;
                if (result.a == c_2.OK && third != null) {
                    ((Function0) third).invoke();
                }
                return;
            }
            default:
                throw new IllegalArgumentException("m_2 kind " + kind);
        }
    }
}
