package startup;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.window.SplashScreen;
import android.window.SplashScreenView;

import com.dalmelin.notepad.SplashActivity;
import com.dalmelin.notepad.easy.fast.note.pro.R;

import display.DisplayUtils;

/**
 * When the system splash screen leaves, the splash's progress bar takes its place, 64dp above the
 * bottom, as SplashActivity adds it at once on older systems.
 */
public final class SplashAnimationListener implements SplashScreen.OnExitAnimationListener {
    public final SplashActivity activity;
    public final FrameLayout.LayoutParams layoutParams;

    public SplashAnimationListener(SplashActivity activity, FrameLayout.LayoutParams layoutParams) {
        this.activity = activity;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void onSplashScreenExit(SplashScreenView view) {
        view.remove();
        if (activity.isFinishing() || activity.progressBar.getParent() != null) {
            return;
        }
        ViewGroup group = (ViewGroup) activity.findViewById(R.id.ail);
        layoutParams.bottomMargin = (int) DisplayUtils.dpToPx(activity, 64.0f);
        group.addView(activity.progressBar, layoutParams);
    }
}
