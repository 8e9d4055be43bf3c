package appinfo;

import com.google.android.gms.internal.ads.zzhkp;

/**
 * Factory for creating Calculator instances.
 */
public final class CalculatorFactory implements zzhkp
{
	@Override
	public Object zzb()
	{
		// Returns a fresh instance on every call. Nothing is cached.
		return new Calculator();
	}
}
