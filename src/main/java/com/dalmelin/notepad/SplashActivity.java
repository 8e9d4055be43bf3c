/*
 * Splash screen that adds a themed progress spinner and makes the status bar transparent over the
 * layout. The spinner is tinted with a fixed colour in night mode and with the theme colour
 * otherwise. Before Android 13, or when launched with a jump-from extra, it is added 64dp above
 * the bottom of the root view. Otherwise it is handed, with the same layout params, to a
 * SplashAnimationListener on the system splash screen.
 */
package com.dalmelin.notepad;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import display.DisplayUtils;

import app.lock.SplashExitListener;

import app.splash.SplashBaseActivity;

import startup.SplashAnimationListener;

import theme.ThemeUtils;

public class SplashActivity extends SplashBaseActivity implements SplashExitListener {
    public static final int DEFAULT_FLAGS;
    /**
     * Also hidden by SplashAppOpenCallback once a native ad is shown, and again here in onDestroy.
     */
    public ContentLoadingProgressBar progressBar;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.gl);
        // Inflated with no parent; it gets a parent only through addView with the params below, or
        // it is handed to the exit animation listener.
        View inflate = LayoutInflater.from(this).inflate(R.layout.hc, (ViewGroup) null);
        this.progressBar = (ContentLoadingProgressBar) inflate.findViewById(R.id.ahl);
        if (ThemeUtils.isNightMode(this)) {
            this.progressBar.getIndeterminateDrawable().setColorFilter(getColor(R.color.a9y), PorterDuff.Mode.MULTIPLY);
        } else {
            this.progressBar.getIndeterminateDrawable().setColorFilter(ThemeUtils.getThemeColor(this), PorterDuff.Mode.MULTIPLY);
        }
        // A 40dp square at the bottom centre.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) DisplayUtils.dpToPx(this, 40.0f), (int) DisplayUtils.dpToPx(this, 40.0f), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        String stringExtra = getIntent().getStringExtra("EXTRA_KEY_JUMP_FROM_WHERE");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || !TextUtils.isEmpty(stringExtra)) {
            ViewGroup group = (ViewGroup) findViewById(R.id.ail);
            layoutParams.bottomMargin = (int) DisplayUtils.dpToPx(this, 64.0f);
            group.addView(this.progressBar, layoutParams);
        } else {
            // getSplashScreen exists only from API 31, and this branch runs only on API 33 and
            // above.
            getSplashScreen().setOnExitAnimationListener(new SplashAnimationListener(this, layoutParams));
        }
        // LIGHT_STATUS_BAR gives dark icons in light mode.
        int themeCompatUiFlags = ThemeUtils.isNightMode(this) ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // Clears FLAG_TRANSLUCENT_STATUS and sets FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, so the status
        // bar is transparent over the content.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Applied after the window flags; LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the content
        // draw under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(themeCompatUiFlags);
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        this.progressBar.hide();
    }
}
