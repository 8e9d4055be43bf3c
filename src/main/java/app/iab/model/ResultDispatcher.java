/*
 * Binds an AdSettingsHolder and a callback so that postResult can pass a billing result, together
 * with both of them, to a task posted on the holder's handler.
 */
package app.iab.model;

import hb.b_2;
import kotlin.jvm.functions.Function0;

import r3.i_2;

public final class ResultDispatcher {
    public final AdSettingsHolder manager;
    public final Function0 listener;

    public ResultDispatcher(AdSettingsHolder adSettingsHolder, Function0 billingResultCallback) {
        this.manager = adSettingsHolder;
        this.listener = billingResultCallback;
    }

    public final void postResult(i_2 b) {
        b_2.l(b, "b");

        AdSettingsHolder adSettingsHolder = this.manager;
        adSettingsHolder.handler.post(new androidx.emoji2.text.m_2(b, adSettingsHolder, this.listener, 5));
    }
}
