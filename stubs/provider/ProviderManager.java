// Stand-in for an ads SDK initialization provider manager (renamed into this package): dispatches
// nothing.
package provider;

import android.content.Context;

public class ProviderManager {
    public static final ProviderLog log = new ProviderLog();

    public static void dispatch(Context context, String name, String arg) {
    }
}
