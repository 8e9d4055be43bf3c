/*
 * Builds a new AppInfo on each zzb call by asking both providers for their current values through
 * their own zzb. It casts the results to Context and AdConfig, so a provider that returns another
 * type throws ClassCastException.
 */
package appinfo;

import android.content.Context;

import ads.AdConfig;

import com.google.android.gms.internal.ads.zzcjj;
import com.google.android.gms.internal.ads.zzcjv;
import com.google.android.gms.internal.ads.zzhkp;
import com.google.android.gms.internal.ads.zzhlg;

public final class AppInfoFactory implements zzhkp
{
	public final zzhlg contextProvider;

	public final zzhlg configProvider;

	public AppInfoFactory(zzcjj contextProvider, zzcjv configProvider)
	{
		this.contextProvider = contextProvider;
		this.configProvider = configProvider;
	}

	@Override
	public Object zzb()
	{
		Context context = (Context) contextProvider.zzb();
		AdConfig config = (AdConfig) configProvider.zzb();
		return new AppInfo(context, config);
	}
}
