// Stand-in for Material's dropdown-menu end-icon delegate (obfuscated).
package zb;

import android.text.TextWatcher;

public class m_2 {
    public TextWatcher e;
    public boolean j;

    public void g(boolean showing) {
    }
}
