package memory;

import android.content.Context;

/**
 * Creates a {@link MemoryBudget} with the help of a {@link ValueProvider}.
 */
public interface CacheFactory
{
	/**
	 * Implementations get valueProvider to look up values for the given context and name.
	 */
	MemoryBudget create(Context context, String name, ValueProvider valueProvider);
}
