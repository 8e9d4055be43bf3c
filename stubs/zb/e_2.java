// Stand-in for Material's clear-text end-icon delegate (obfuscated).
package zb;

import android.text.TextWatcher;

public class e_2 {
    public TextWatcher e;

    public void e(boolean visible) {
    }
}
