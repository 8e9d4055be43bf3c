// Stand-in for MultiDex renamed into this package: on the JVM every class is on the class path
// already, so there is no secondary dex to install.
package dexloader;

import android.content.Context;

import java.io.File;

public final class DexInstaller {
    public static volatile boolean installed;

    public static void install(Context context, File sourceApk, File dataDir) {
        installed = true;
    }
}
