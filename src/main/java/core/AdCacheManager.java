package core;

import app.iab.model.AdSettingsHolder;

import task.NoteTasks;

/**
 * Static accessors merged into one class: the runner of the note list's paged queries, and the
 * billing manager (as adcache.AdCacheManager gives it).
 */
public final class AdCacheManager {
    private AdCacheManager() {
    }

    public static AdSettingsHolder getHolder() {
        return adcache.AdCacheManager.getHolder();
    }

    public static NoteTasks getExecutor() {
        return NoteTasks.instance;
    }
}
