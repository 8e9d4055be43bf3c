// Stand-in for a Google Mobile Ads internal factory interface (dagger Factory).
package com.google.android.gms.internal.ads;

public interface zzhkp extends zzhlg {
}
