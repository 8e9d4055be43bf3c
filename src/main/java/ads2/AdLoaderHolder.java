/*
 * Holds one zzbmv ad loader, built once in the constructor from the given context and options and
 * exposed as a final field.
 */
package ads2;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbmv;
import com.google.android.gms.internal.ads.zzbmw;

public final class AdLoaderHolder {
    public final zzbmv adLoader;

    public AdLoaderHolder(Context context, zzbmw options) {
        this.adLoader = new zzbmv(context, options);
    }
}
