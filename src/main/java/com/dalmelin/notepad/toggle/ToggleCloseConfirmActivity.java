package com.dalmelin.notepad.toggle;

import window.WindowUtils;

import android.os.Build;
import android.os.Bundle;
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
        // setStatusBarColor has no effect while the translucent-status flag is set, so it is
        // cleared before the system bar background flag is added and the color is set to
        // transparent.
        getWindow().clearFlags(67108864);
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().setStatusBarColor(0);
        // 1280 is LAYOUT_STABLE (256) plus LAYOUT_FULLSCREEN (1024), so content is laid out under
        // the transparent status bar.
        getWindow().getDecorView().setSystemUiVisibility(1280);
        // Display cutout mode exists only from API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            WindowUtils.applyDisplayCutoutMode(attributes);
            getWindow().setAttributes(attributes);
        }
        findViewById(R.id.afm).setOnClickListener(new ToggleCloseClickListener(this, 0));
        findViewById(R.id.aoz).setOnClickListener(new ToggleCloseClickListener(this, 1));
    }
}
