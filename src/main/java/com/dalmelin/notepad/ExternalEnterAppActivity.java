/*
 * Forwards an external launch to SplashActivity. onCreate logs an event, copies the recognised
 * extras onto a new splash intent, starts that intent with no transition animation and finishes
 * itself.
 */
package com.dalmelin.notepad;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import app.base.BaseActivity;

import analytics.AnalyticsLogger;

import androidx.core.content.ContextCompat;

import java.util.Objects;

public class ExternalEnterAppActivity extends BaseActivity {
    /**
     * Copies only extras that carry a value: each string when non-empty, the note when non-null,
     * and the widget id when it is 0 or more. -1 is the default when the id is absent, so a
     * missing id is not copied.
     */
    public static void copyLaunchExtras(Intent intent, Intent intent2) {
        String stringExtra = intent.getStringExtra("EXTRA_KEY_JUMP_FROM_WHERE");
        if (!TextUtils.isEmpty(stringExtra)) {
            intent2.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", stringExtra);
        }
        String stringExtra2 = intent.getStringExtra("EXTRA_KEY_NOTIFICATION_DES");
        if (!TextUtils.isEmpty(stringExtra2)) {
            intent2.putExtra("EXTRA_KEY_NOTIFICATION_DES", stringExtra2);
        }
        Parcelable parcelableExtra = intent.getParcelableExtra("extra_note");
        Objects.toString(parcelableExtra);
        if (parcelableExtra != null) {
            intent2.putExtra("extra_note", parcelableExtra);
        }
        int intExtra = intent.getIntExtra("appWidgetId", -1);
        if (intExtra > -1) {
            intent2.putExtra("appWidgetId", intExtra);
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AnalyticsLogger.logEvent("ExternalIntoSplash");
        Intent intent = new Intent(this, SplashActivity.class);
        if (getIntent() != null) {
            copyLaunchExtras(getIntent(), intent);
        }
        ContextCompat.startActivity(this, intent, null);
        // Zero for both animations suppresses the transition between this activity and the splash.
        overridePendingTransition(0, 0);
        finish();
    }
}
