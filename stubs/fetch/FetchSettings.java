// Stand-in for Firebase Remote Config's setConfigSettingsAsync step (a merged callable) renamed
// into this package: kind 4 stores the fetch timeout and minimum fetch interval.
package fetch;

import androidx.emoji2.text.w_2;

import java.util.concurrent.Callable;

import config.ConfigManager;

public final class FetchSettings implements Callable<Void> {
    public final int kind;
    public final ConfigManager manager;
    public final w_2 settings;

    public FetchSettings(int kind, ConfigManager manager, w_2 settings) {
        this.kind = kind;
        this.manager = manager;
        this.settings = settings;
    }

    @Override
    public Void call() {
        manager.fetcher.settings.prefs.edit()
                .putLong("fetch_timeout_in_seconds", settings.a)
                .putLong("minimum_fetch_interval_in_seconds", settings.b)
                .commit();
        return null;
    }
}
