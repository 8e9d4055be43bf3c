// Stand-in for the ads SDK flag holder, renamed into this package: every flag reads off.
package adsconfig;

import com.google.android.gms.internal.ads.zzbeg;

public class AdsConfigHolder {
    public static final AdsConfigHolder INSTANCE = new AdsConfigHolder();
    public final Flags flags = new Flags();

    public static class Flags {
        public Object zza(zzbeg flag) {
            return flag.defaultValue;
        }
    }
}
