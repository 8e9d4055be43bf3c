/*
 * Computes byte sizes for a bitmap pool and an array pool from the device memory class, its
 * low-RAM flag, the screen size and the screen density. The preferred sizes are used when they
 * fit; otherwise the remaining memory is shared between the two pools.
 */
package memory;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

import cache.MemoryParams;

/**
 * A class that calculates reasonable memory budget based on a {@link MemoryParams}.
 */
public final class MemoryBudget
{
	/**
	 * Density-scaled screen size in bytes, or its proportional share when memory is short.
	 */
	public int arrayPoolSize;
	public int bitmapPoolSize;
	/**
	 * Fixed reserve of 2 or 4 MB, taken off the total before the two pools are sized.
	 */
	public int arrayPoolSizeBytes;

	/**
	 * All three sizes stay zero.
	 */
	public MemoryBudget()
	{
		this.bitmapPoolSize = 0;
		this.arrayPoolSize = 0;
		this.arrayPoolSizeBytes = 0;
	}

	public MemoryBudget(MemoryParams g)
	{
		Context context = g.context;
		ActivityManager activityManager = g.activityManager;
		this.arrayPoolSizeBytes = (activityManager.isLowRamDevice() ? 2 : 4) * BYTES_PER_MEGABYTE;
		// Example: a memory class of 256 on a device that isn't low-RAM gives 256 * 1048576 * 0.4
		// = 107374182 bytes.
		int totalMemorySizeBytes = Math.round(activityManager.getMemoryClass() * BYTES_PER_MEGABYTE * (activityManager.isLowRamDevice() ? LOW_RAM_MEMORY_FULL_SCREEN_SCALE_FACTOR : MAX_SIZE_MULTIPLIER));
		DisplayMetrics displayMetrics = (DisplayMetrics) g.displayHolder.displayMetrics;
		// Four bytes per pixel, so a 1080x1920 screen gives 8294400 bytes.
		int screenSize = displayMetrics.widthPixels * displayMetrics.heightPixels * BYTES_PER_ARGB_8888_PIXEL;
		float screenDensity = g.screenDensity;
		int densitySize = Math.round(screenSize * screenDensity);
		int doubleScreenSize = Math.round(screenSize * 2.0F);
		// Continuing the example: 107374182 - 4194304 = 103179878 bytes. At density 2.625 the
		// preferred sizes are 16588800 + 21772800 = 38361600, which fits, so both are used
		// unchanged.
		int pools = totalMemorySizeBytes - this.arrayPoolSizeBytes;
		if (doubleScreenSize + densitySize <= pools)
		{
			this.bitmapPoolSize = doubleScreenSize;
			this.arrayPoolSize = densitySize;
		}
		else
		{
			// Split the available memory proportionally between both pools
			float part = pools / (screenDensity + 2.0F);
			// Example: 30000000 bytes at density 2 gives part = 7500000, so each pool gets
			// 15000000 bytes.
			this.bitmapPoolSize = Math.round(2.0F * part);
			this.arrayPoolSize = Math.round(part * screenDensity);
		}
		if (Log.isLoggable(TAG, Log.DEBUG))
		{
			Formatter.formatFileSize(context, this.bitmapPoolSize);
			Formatter.formatFileSize(context, this.arrayPoolSize);
			Formatter.formatFileSize(context, this.arrayPoolSizeBytes);
			Formatter.formatFileSize(context, totalMemorySizeBytes);
			activityManager.getMemoryClass();
			activityManager.isLowRamDevice();
		}
	}

	private static final String TAG = "MemorySizeCalculator";

	private static final int BYTES_PER_MEGABYTE = 1024 * 1024;
	private static final int BYTES_PER_ARGB_8888_PIXEL = 4;
	private static final float LOW_RAM_MEMORY_FULL_SCREEN_SCALE_FACTOR = 0.33f;
	private static final float MAX_SIZE_MULTIPLIER = 0.4f;
}
