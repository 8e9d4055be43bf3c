// Stand-in for Material's password-toggle end-icon delegate (obfuscated).
package zb;

import android.text.TextWatcher;

public class s_2 {
    public TextWatcher e;
}
