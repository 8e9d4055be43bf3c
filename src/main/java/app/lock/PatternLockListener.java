package app.lock;

import android.text.TextUtils;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.password.PasswordActivity;

import java.util.List;

import prefs.PrefsHelper;

import style.OnPatternChangeListener;
import style.PatternView;

/**
 * The lock screen's pattern input, the pattern counterpart of the PIN pad's logic: in mode 0 a
 * pattern is drawn twice and stored, in mode 1 it unlocks the app, in mode 2 it is checked before
 * a new password is set. A pattern is stored like the PIN, encoded from its cell indexes joined
 * without separators, under encode_pattern_locker_password.
 */
public final class PatternLockListener implements OnPatternChangeListener {
    public final PasswordActivity activity;

    public PatternLockListener(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(PatternView view) {
        view.updateStatus(false);
    }

    @Override
    public void onChange(PatternView view, List<Integer> hitIndexList) {
    }

    @Override
    public void onComplete(PatternView view, List<Integer> hitIndexList) {
        StringBuilder joined = new StringBuilder();
        for (Integer index : hitIndexList) {
            joined.append(index);
        }
        if (activity.loginMode == 0) {
            if (hitIndexList.size() < 4) {
                fail(view, R.string.lock_pattern_too_short);
                return;
            }
            if (activity.tempItems.isEmpty()) {
                activity.tempItems.addAll(hitIndexList);
                activity.subtitleText.setText(R.string.lock_confirm_pattern);
                activity.handler.postDelayed(view::clearHitState, 375L);
                return;
            }
            if (!activity.tempItems.equals(hitIndexList)) {
                fail(view, R.string.r9);
                return;
            }
            activity.subtitleText.setText(R.string.zw);
            PrefsHelper.putString("password_preferences", "encode_pattern_locker_password", PrefsHelper.encodePassword(joined.toString()));
            PrefsHelper.putString("password_preferences", "encode_password", "");
            PasswordActivity.showForgotDialog(activity);
            return;
        }
        String stored = PrefsHelper.getString("password_preferences", "encode_pattern_locker_password", "");
        boolean matches = !TextUtils.isEmpty(stored) && TextUtils.equals(stored, PrefsHelper.encodePassword(joined.toString()));
        if (activity.loginMode == 1) {
            if (matches) {
                activity.finish();
                AppLock.manager.lockAll();
                return;
            }
            fail(view, R.string.lock_wrong_pattern);
        } else if (activity.loginMode == 2) {
            if (matches) {
                activity.setupMode = true;
                view.clearHitState();
                activity.scheduleReset();
                return;
            }
            fail(view, R.string.lock_wrong_pattern);
        }
    }

    @Override
    public void onClear(PatternView view) {
    }

    /** Shows the pattern in the error colour with the given message, then clears it. */
    public void fail(PatternView view, int message) {
        view.updateStatus(true);
        activity.subtitleText.setText(message);
        activity.shakeAnimation();
        activity.handler.postDelayed(view::clearHitState, 750L);
    }
}
