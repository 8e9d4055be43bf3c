// Stand-in for a Play-services measurement internal (obfuscated name bb.d2_2): holds state, does nothing.
package bb;

import android.content.SharedPreferences;

public class d2_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public x1_2 a;

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
    }
}
