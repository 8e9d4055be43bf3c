/*
 * Runs one of three actions on an AdSettingsHolder, chosen by the mode fixed at construction, and
 * is meant to be posted to a handler as a Runnable. Mode 0 calls onReady on every registered
 * StateListener, mode 1 calls onChanged on each, and any other mode resets the holder's state.
 */
package app.iab.model;

import java.util.Iterator;

import hb.b_2;

public final class ListenerNotifier implements Runnable {
    public final int mode;
    public final AdSettingsHolder manager;

    public ListenerNotifier(AdSettingsHolder adSettingsHolder, int mode) {
        this.mode = mode;
        this.manager = adSettingsHolder;
    }

    @Override
    public final void run() {
        int i = this.mode;
        AdSettingsHolder adSettingsHolder = this.manager;
        switch (i) {
            case 0:
                b_2.l(adSettingsHolder, "this$0");
                Iterator it = adSettingsHolder.listeners.iterator();
                while (it.hasNext()) {
                    ((StateListener) it.next()).onReady();
                }
                return;
            case 1:
                b_2.l(adSettingsHolder, "this$0");

                Iterator it2 = adSettingsHolder.listeners.iterator();
                while (it2.hasNext()) {
                    ((StateListener) it2.next()).onChanged();
                }
                return;
            default:
                b_2.l(adSettingsHolder, "this$0");

                // Clears both state flags and empties pending; for example, mode 2 leaves the
                // holder neither loading nor ready, with nothing queued.
                adSettingsHolder.loading = false;
                adSettingsHolder.ready = false;
                adSettingsHolder.pending.clear();
                return;
        }
    }
}
