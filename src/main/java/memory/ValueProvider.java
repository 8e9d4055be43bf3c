package memory;

import android.content.Context;

/**
 * Looks up integer values for the {@link CacheFactory}.
 */
public interface ValueProvider
{
	int lookupValue(Context context, String name);
	/**
	 * Variant of lookupValue that also takes a boolean flag.
	 */
	int lookupValueWithFlag(Context context, String name, boolean flag);
}
