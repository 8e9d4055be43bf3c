package activeconfig;

import active.service.ActiveServiceManager;

/**
 * The keep-alive restart settings, taken from the active-process config: a restart waits the
 * bind delay.
 */
public final class AppSessionConfigHolder {
    private AppSessionConfigHolder() {
    }

    public static Config getConfig() {
        return new Config(ActiveServiceManager.getConfig().bindDelayTime);
    }

    public static final class Config {
        public final long restartDelay;

        public Config(long restartDelay) {
            this.restartDelay = restartDelay;
        }
    }
}
