/*
 * Lock screen driven by the int extra INTENT_EXTRA_STATE, which onCreate and onNewIntent read into
 * loginMode. updateUiForState, onBackPressed, onResume and updateSecureQuestionVisibility all
 * branch on that value. States 1 and 2 show the PIN pad when an encoded PIN is stored and the
 * pattern grid otherwise, while state 0 chooses between them from setupMode. In state 1, onResume
 * may post a delayed biometric step that onPause cancels. The forgot flow runs from
 * showForgotDialog into onActivityResult: request 10010 swaps the stored dialog for a recovery
 * dialog, and request 10086 wipes the stored PIN, pattern, secure questions and biometric flag.
 */
package com.dalmelin.notepad.password;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricManager;
import androidx.fragment.app.FragmentManager;

import animation.PulseUpdateListener;
import app.base.BaseActivity;
import app.ui.click.DialogActionListener;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import app.lock.PasswordClickListener;
import app.lock.PasswordRunnable;
import app.media.AdLoadListener;
import app.media.StreamDecoder;
import prefs.PrefsHelper;
import style.CellView;
import app.draw.style.DefaultStyle;
import app.draw.style.HitPaintHolder;
import style.PatternView;
import app.dialog.ThemedDialog;

import com.bumptech.glide.PasswordHelper;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.password.view.PasswordNumberView;

import java.util.ArrayList;

import theme.ThemeUtils;

public class PasswordActivity extends BaseActivity {
    /**
     * Holds the dialog from showForgotDialog; onActivityResult for request 10010 acts only while
     * this is non-null.
     */
    public AppCompatDialog dialog;
    public BiometricPrompt biometricHost;
    /**
     * Created while the activity is constructed on the main thread, so every runnable posted to it
     * runs on the UI thread.
     */
    public final Handler handler = new Handler();
    public Toolbar toolbar;
    public Drawable navigationIcon;
    public final ArrayList<View> tempViews = new ArrayList<>();
    public final ArrayList<Integer> tempItems = new ArrayList<>();
    /**
     * Current state, 0 when the extra is absent; only 0, 1 and 2 change the views in
     * updateUiForState.
     */
    public int loginMode = 0;
    /**
     * Read only in state 0: true shows the pattern grid with setup texts, false shows the PIN pad.
     */
    public boolean setupMode = true;
    /**
     * Set by the first back press in state 1; while it is true, the next back press finishes every
     * activity in activities.
     */
    public boolean backPressedOnce;
    public final ArrayList<ImageView> dotViews = new ArrayList<>();
    public PatternView patternView;
    public PasswordNumberView passwordView;
    public View passwordPad;
    public TextView titleText;
    public TextView subtitleText;
    public TextView hintView;
    public ImageView biometricIcon;
    public View secureQuestionButton;
    public static final int DEFAULT_STATE;
    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Resets every dot to the vk drawable and starts the 375 ms shake. It then posts
     * PasswordRunnable mode 3 after the same 375 ms, so that runnable runs as the shake ends.
     */
    public static void clearDots(PasswordActivity activity) {
        for (ImageView view : activity.dotViews) {
            view.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vk));
        }

        activity.shakeAnimation();
        activity.handler.postDelayed(new PasswordRunnable(activity, 3), 375);
    }

    /**
     * Builds a non-cancelable dialog from layout ha, styled with the resource that theme attribute
     * a4v resolves to, so only its two buttons (PasswordClickListener modes 4 and 5) can close it.
     * It is stored in activity.dialog so that a successful request 10010 can dismiss it before the
     * recovery dialog opens.
     */
    public static void showForgotDialog(PasswordActivity activity) {
        TypedValue typedValue = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.a4v, typedValue, true);
        int alertStyle = typedValue.resourceId;

        final View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.ha, null);
        TextView message = dialogLayout.findViewById(R.id.a5y);
        TextView ok = dialogLayout.findViewById(R.id.a5s);
        TextView cancel = dialogLayout.findViewById(R.id.a3y);

        message.setText(R.string.z3);

        final ThemedDialog dialog = new ThemedDialog(activity, alertStyle);
        dialog.setCancelable(false);
        dialog.setView(dialogLayout);
        dialog.show();
        activity.dialog = dialog;

        ok.setOnClickListener(new PasswordClickListener(activity, 4));
        cancel.setOnClickListener(new PasswordClickListener(activity, 5));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before updateUiForState runs at the end of onCreate, which branches on it.
        loginMode = getIntent().getIntExtra("INTENT_EXTRA_STATE", 0);
        setContentView(R.layout.gi);

        toolbar = findViewById(R.id.aoh);
        navigationIcon = getResources().getDrawable(R.drawable.vj);
        if (navigationIcon != null) {
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            navigationIcon = navigationIcon.mutate();
            navigationIcon.setTint(ThemeUtils.getThemeColor(this));
        }
        setTranslucentStatusBar(toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        ImageView dot1 = findViewById(R.id.agx);
        ImageView dot2 = findViewById(R.id.agy);
        ImageView dot3 = findViewById(R.id.agz);
        ImageView dot4 = findViewById(R.id.ah0);
        dotViews.add(dot1);
        dotViews.add(dot2);
        dotViews.add(dot3);
        dotViews.add(dot4);

        patternView = findViewById(R.id.aha);
        CellView view = patternView.getNormalCellView();
        // Colours are set only when the normal cell view is a HitPaintHolder. The hit colour
        // follows the theme colour, like the navigation icon.
        if (view instanceof HitPaintHolder) {
            DefaultStyle holder = ((HitPaintHolder) view).style;
            holder.normalColor = getColor(R.color.a86);
            holder.fillColor = getColor(R.color.rw);
            holder.hitColor = ThemeUtils.getThemeColor(this);
            holder.errorColor = getColor(R.color.uk);
        }
        patternView.setOnPatternChangedListener(patternListener);

        passwordView = findViewById(R.id.ah6);
        passwordView.setPasswordListener(passwordListener);

        passwordPad = findViewById(R.id.a8d);
        titleText = findViewById(R.id.anu);
        subtitleText = findViewById(R.id.anv);
        biometricIcon = findViewById(R.id.a9z);
        secureQuestionButton = findViewById(R.id.a_l);

        hintView = findViewById(R.id.a4n);
        hintView.setOnClickListener(new PasswordClickListener(this, 0));

        // Both updates run after every view has been looked up, because they touch the title, the
        // pattern and pad views and secureQuestionButton.
        updateUiForState(loginMode);
        updateSecureQuestionVisibility();
    }

    /**
     * Field initialisers run during construction, before onCreate. So these listeners already
     * exist when onCreate hands them to the pattern and PIN views, even though they are declared
     * after it.
     */
    public final StreamDecoder patternListener = new StreamDecoder(this, 10);
    public final AdLoadListener passwordListener = new AdLoadListener(this, 11);
    /**
     * Kept as one instance so onPause can remove exactly this callback from handler.
     */
    public final PasswordRunnable biometricRunnable = new PasswordRunnable(this, 1);

    public final void updateUiForState(int state) {
        // Any state other than 0, 1 and 2 changes nothing. States 1 and 2 leave hintView and
        // secureQuestionButton as they are; updateSecureQuestionVisibility handles the button for
        // them.
        switch (state) {
            case 1:
                subtitleText.setText("");
                // INVISIBLE hides the toolbar but keeps its space in the layout.
                toolbar.setVisibility(View.INVISIBLE);
                findViewById(R.id.aaq).setVisibility(View.VISIBLE);
                // When a PIN is stored the number pad is shown; otherwise the pattern
                // view is shown.
                if (PasswordHelper.getEncodedPin() != null) {
                    titleText.setText(R.string.rq);
                    patternView.setVisibility(View.INVISIBLE);
                    passwordView.setVisibility(View.VISIBLE);
                    passwordPad.setVisibility(View.VISIBLE);
                } else {
                    titleText.setText(R.string.rf);
                    patternView.setVisibility(View.VISIBLE);
                    passwordView.setVisibility(View.INVISIBLE);
                    passwordPad.setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                subtitleText.setText(R.string.q8);
                if (PasswordHelper.getEncodedPin() != null) {
                    patternView.setVisibility(View.INVISIBLE);
                    passwordView.setVisibility(View.VISIBLE);
                    passwordPad.setVisibility(View.VISIBLE);
                    titleText.setText(R.string.rq);
                } else {
                    patternView.setVisibility(View.VISIBLE);
                    passwordView.setVisibility(View.INVISIBLE);
                    passwordPad.setVisibility(View.INVISIBLE);
                    titleText.setText(R.string.rf);
                }
                break;
            case 0:
                // GONE removes the button from the layout, and updateSecureQuestionVisibility
                // never shows it in state 0.
                secureQuestionButton.setVisibility(View.GONE);
                hintView.setVisibility(View.VISIBLE);
                if (setupMode) {
                    titleText.setText(R.string.re);
                    subtitleText.setText(R.string.rd);
                    patternView.setVisibility(View.VISIBLE);
                    passwordView.setVisibility(View.INVISIBLE);
                    passwordPad.setVisibility(View.INVISIBLE);
                    hintView.setText(R.string.pb);
                } else {
                    titleText.setText(R.string.yz);
                    subtitleText.setText(R.string.rp);
                    patternView.setVisibility(View.INVISIBLE);
                    passwordView.setVisibility(View.VISIBLE);
                    passwordPad.setVisibility(View.VISIBLE);
                    hintView.setText(R.string.pc);
                }
                break;
        }
    }

    public final void shakeAnimation() {
        // The 13 keyframes swing the value three times through -20 and 20 and end at 0. Over 375
        // ms that gives 12 segments of about 31 ms each, and every frame's value goes to
        // PulseUpdateListener mode 2.
        ValueAnimator animator = ValueAnimator.ofFloat(0, -20, 0, 20, 0, -20, 0, 20, 0, -20, 0, 20, 0);
        animator.addUpdateListener(new PulseUpdateListener(this, 2));
        animator.setDuration(375);
        animator.start();
    }

    public final void scheduleReset() {
        // 175 ms is shorter than the 375 ms delay that clearDots uses after a shake.
        handler.postDelayed(new PasswordRunnable(this, 2), 175);
    }

    public final void updateSecureQuestionVisibility() {
        // The button is shown only in states 1 and 2, and only when all four stored strings are
        // non-empty; these are the keys that SecureQuestionActivity.clearSecureQuestions blanks.
        // Nothing here hides the button, so when the check fails it keeps its current visibility.
        if (loginMode == 1 || loginMode == 2) {
            SharedPreferences prefs = getSharedPreferences("SecureQuestion", Context.MODE_PRIVATE);
            if (!TextUtils.isEmpty(prefs.getString("Question1", ""))
                    && !TextUtils.isEmpty(prefs.getString("Answer1", ""))
                    && !TextUtils.isEmpty(prefs.getString("Question2", ""))
                    && !TextUtils.isEmpty(prefs.getString("Answer2", ""))) {
                secureQuestionButton.setVisibility(View.VISIBLE);
                Intent intent = new Intent(this, SecureQuestionActivity.class);
                // Function 1 opens SecureQuestionActivity with its questions read-only and its
                // answer fields empty, because that screen treats any value other than 2 as
                // answering.
                intent.putExtra("extra_function", 1);
                secureQuestionButton.setOnClickListener(new DialogActionListener(6, PasswordActivity.this, intent));
            }
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // Passing 0 and 0 turns off the transition animation when the activity closes.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // loginMode comes from the new intent; getIntent is not replaced, so it still returns the
        // launching intent.
        loginMode = intent.getIntExtra("INTENT_EXTRA_STATE", 0);
        updateUiForState(loginMode);
        updateSecureQuestionVisibility();
    }

    @Override
    public final void onBackPressed() {
        // States 0 and 2 leave normally. State 1 needs two presses: the first shows the toast,
        // sets backPressedOnce and posts PasswordRunnable mode 0 for 3000 ms later. A second press
        // while the flag is set finishes every tracked activity and empties the list. Any other
        // state ignores back.
        if (loginMode == 0 || loginMode == 2) {
            super.onBackPressed();
        } else if (loginMode == 1) {
            if (backPressedOnce) {
                for (Activity activity : (ArrayList<Activity>) activities) {
                    activity.finish();
                }
                activities.clear();
            } else {
                Toast.makeText(
                        getApplicationContext(),
                        getString(R.string.o_),
                        Toast.LENGTH_SHORT
                ).show();
                backPressedOnce = true;
                handler.postDelayed(new PasswordRunnable(this, 0), 3000L);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // canAuthenticate(15) asks about the strong biometric class, and 0 is the success result.
        // The step is scheduled only in state 1, with the biometric_enable preference on and a
        // stored password. If the activity pauses before the 375 ms delay passes, onPause removes
        // the runnable.
        if (BiometricManager.from(this).canAuthenticate(15) == 0
                && loginMode == 1
                && PrefsHelper.getBoolean("password_preferences", "biometric_enable", false)
                && PasswordHelper.hasPassword()) {
            if (PasswordHelper.getEncodedPin() != null) {
                // The title differs for PIN and pattern, matching the input that updateUiForState
                // showed.
                titleText.setText(R.string.rr);
            } else {
                titleText.setText(R.string.a38);
            }
            biometricIcon.setVisibility(View.VISIBLE);
            handler.postDelayed(biometricRunnable, 375);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Keeps biometricRunnable from running after the activity has paused.
        handler.removeCallbacks(biometricRunnable);
        if (biometricHost == null) {
            return;
        }
        // Cancel a biometric prompt that is still showing
        FragmentManager manager = (FragmentManager) biometricHost.fragmentManager;
        if (manager != null) {
            BiometricFragment fragment = (BiometricFragment) manager
                    .findFragmentByTag("androidx.biometric.BiometricFragment");
            if (fragment != null) {
                fragment.T(3);
            }
        }
        // Cleared so a later onPause skips the fragment lookup until biometricHost is set again.
        biometricHost = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow follows the same state rules as the back key, including the double
            // press in state 1.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 10010 acts only on RESULT_OK while the forgot dialog is still stored, and that
        // dialog is dismissed before the recovery dialog opens. Requests 10010 and 10086 never
        // reach super, whatever their result.
        if (requestCode == 10010) {
            if (resultCode == RESULT_OK) {
                if (dialog != null) {
                    dialog.dismiss();
                    showRecoveryDialog();
                }
            }
        } else if (requestCode == 10086) {
            if (resultCode == RESULT_OK) {
                // Empty strings replace the stored PIN and pattern, and the secure questions are
                // blanked. Then the lock and biometric unlock are switched off, all before the
                // confirmation dialog appears.
                PrefsHelper.putString("password_preferences", "encode_password", "");
                PrefsHelper.putString("password_preferences", "encode_pattern_locker_password", "");
                SecureQuestionActivity.clearSecureQuestions(this);
                PasswordHelper.setLockEnabled(false);
                PrefsHelper.putBoolean("password_preferences", "biometric_enable", false);

                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.a4v, typedValue, true);
                int alertStyle = typedValue.resourceId;

                final View dialogLayout = LayoutInflater.from(this).inflate(R.layout.ha, null);
                TextView message = dialogLayout.findViewById(R.id.a5y);
                TextView ok = dialogLayout.findViewById(R.id.a5s);
                TextView cancel = dialogLayout.findViewById(R.id.a3y);

                message.setText(R.string.x_);
                // With cancel gone and the dialog not cancelable, OK with DialogActionListener 7
                // is the only way out. This local dialog is not stored in the dialog field.
                cancel.setVisibility(View.GONE);

                ThemedDialog dialog = new ThemedDialog(this, alertStyle);
                dialog.setCancelable(false);
                dialog.setView(dialogLayout);
                dialog.show();

                ok.setOnClickListener(new DialogActionListener(7, PasswordActivity.this, dialog));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final void showRecoveryDialog() {
        TypedValue tv = new TypedValue();
        getTheme().resolveAttribute(R.attr.a4v, tv, true);
        int dialogStyleId = tv.resourceId;
        final View layout1 = LayoutInflater.from(this).inflate(R.layout.ha, null);
        TextView dialogTextView = layout1.findViewById(R.id.a5y);
        TextView okBtn = layout1.findViewById(R.id.a5s);
        TextView cancelBtn = layout1.findViewById(R.id.a3y);
        // password_access_flag picks the dialog: when true it has only OK with
        // PasswordClickListener mode 1, otherwise OK and cancel use modes 2 and 3. The dialog
        // cannot be cancelled and is not kept in the dialog field.
        boolean flag = PrefsHelper.getBoolean("password_preferences", "password_access_flag", false);
        if (flag) {
            dialogTextView.setText(getString(R.string.x8));
            okBtn.setOnClickListener(new PasswordClickListener(this, 1));
            cancelBtn.setVisibility(View.GONE);
        } else {
            dialogTextView.setText(getString(R.string.x9));
            okBtn.setOnClickListener(new PasswordClickListener(this, 2));
            cancelBtn.setOnClickListener(new PasswordClickListener(this, 3));
        }
        ThemedDialog alertDialog = new ThemedDialog(this, dialogStyleId);
        alertDialog.setCancelable(false);
        alertDialog.setView(layout1);
        alertDialog.show();
    }
}
