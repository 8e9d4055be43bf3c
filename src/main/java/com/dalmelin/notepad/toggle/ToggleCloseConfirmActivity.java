/*
 * Shows a screen drawn edge to edge under a transparent status bar, logs an analytics event each
 * time it is created, and gives two views click listeners that both receive this activity and
 * differ only in the integer passed, 0 or 1.
 */
package com.dalmelin.notepad.toggle;

import window.WindowUtils;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import app.notes.toggle.ToggleCloseClickListener;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import androidx.appcompat.app.AppCompatActivity;

import analytics.AnalyticsLogger;

public class ToggleCloseConfirmActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.in);
        AnalyticsLogger.logEvent("ToggleCloseActivityShow");
        // Clearing the translucent flag and enabling system bar backgrounds is what lets
        // setStatusBarColor below take effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Content is laid out under the transparent status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Display cutout settings exist only from API 28, and the changed attributes apply only
        // once they are passed back through setAttributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            WindowUtils.applyDisplayCutoutMode(attributes);
            getWindow().setAttributes(attributes);
        }
        findViewById(R.id.afm).setOnClickListener(new ToggleCloseClickListener(this, 0));
        findViewById(R.id.aoz).setOnClickListener(new ToggleCloseClickListener(this, 1));
    }
}
