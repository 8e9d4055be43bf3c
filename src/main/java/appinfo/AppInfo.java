package appinfo;

import android.content.Context;

import ads.AdConfig;

/**
 * Holds a context, its package name and the key of an {@link AdConfig}.
 */
public final class AppInfo
{
	public final Context context;

	public final String packageName;

	public final String configKey;

	public AppInfo(Context context, AdConfig configRef)
	{
		this.context = context;
		// The package name and key are read once here. Later changes to configRef do not show up
		// here.
		this.packageName = context.getPackageName();
		this.configKey = configRef.key;
	}
}
