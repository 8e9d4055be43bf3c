/*
 * A keypad view that collects digits from ten digit buttons and a delete button, shows each entry
 * on the activity's row of dots, and acts once the length set by setNumberPasswordCount is
 * reached. onFinishInflate wires the buttons to onClick, and clicks do nothing until
 * setPasswordListener supplies a listener. That listener must be an AdLoadListener, because its
 * activity field is read through a cast. The activity's loginMode picks what happens on a full
 * entry: 0 sets a code in two passes, 1 unlocks and 2 verifies. Codes are compared and stored only
 * in the form returned by PrefsHelper.encodePassword.
 */
package com.dalmelin.notepad.password.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.PostedRunnable;

import app.lock.AppLock;

import app.media.AdLoadListener;

import androidx.core.content.ContextCompat;

import listener.PasswordListener;

import com.bumptech.glide.PasswordHelper;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.password.PasswordActivity;

import prefs.PrefsHelper;

import java.util.ArrayList;

public class PasswordNumberView extends FrameLayout implements View.OnClickListener {

    /**
     * Length that completes an entry. It defaults to 4 and is read on every click, so changing it
     * during an entry moves the point at which the entry is processed.
     */
    public int numberPasswordCount = 4;
    /**
     * Digits in the order entered; index i matches dot i in the activity's dotViews. This class
     * does not empty the list after a full entry, so further digits are ignored until something
     * else clears it or delete removes some.
     */
    public final ArrayList<Integer> enteredNumbers = new ArrayList<>(); // Mutable list for input storage
    public PasswordListener passwordListener;

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public PasswordNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the keypad layout into this frame; the buttons are wired later, in
        // onFinishInflate.
        LayoutInflater.from(context).inflate(R.layout.kt, this);
    }

    @Override
    public final void onClick(View v) {
        if (passwordListener == null) return; // Ignore clicks until a listener is set

        int currentId = v.getId();

        // Delete on an empty list falls through, finds no digit, and ends with no effect because
        // the later block needs a non-empty list.
        if (currentId == R.id.ab_ && !enteredNumbers.isEmpty()) {
            PasswordListener listener = passwordListener;
            int indexToRemove = enteredNumbers.size() - 1;
            PasswordActivity activity = ((AdLoadListener) listener).activity;
            // This guard stops an entry longer than the dot row from indexing past dotViews; the
            // digit is still removed.
            if (indexToRemove < ((AdLoadListener) listener).activity.dotViews.size()) {

                ((AdLoadListener) listener).activity.dotViews.get(indexToRemove).setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vi));
            }
            enteredNumbers.remove(enteredNumbers.size() - 1); // Remove last number
            return;
        }

        // Applies only to digits, since delete has already returned above.
        if (enteredNumbers.size() == numberPasswordCount) {
            // Ignore input if max length reached, unless backspace (handled above)
            return;
        }

        // Determine the number clicked
        Integer clickedNumber = null;
        switch (currentId) {
            case R.id.ab0:
                clickedNumber = 0;
                break;
            case R.id.ab1:
                clickedNumber = 1;
                break;
            case R.id.ab2:
                clickedNumber = 2;
                break;
            case R.id.ab3:
                clickedNumber = 3;
                break;
            case R.id.ab4:
                clickedNumber = 4;
                break;
            case R.id.ab5:
                clickedNumber = 5;
                break;
            case R.id.ab6:
                clickedNumber = 6;
                break;
            case R.id.ab7:
                clickedNumber = 7;
                break;
            case R.id.ab8:
                clickedNumber = 8;
                break;
            case R.id.ab9:
                clickedNumber = 9;
                break;
        }

        // A click from a view other than a digit button leaves clickedNumber null; the block below
        // then only marks the last dot again.
        if (clickedNumber != null) {
            enteredNumbers.add(clickedNumber); // Add the clicked number
        }

        // Listener logic after adding number
        if (passwordListener != null && enteredNumbers.size() > 0) {
            PasswordListener listener = passwordListener;
            // The newest digit's dot gets the activity's navigationIcon; for example, the third
            // digit fills dotViews index 2.
            int index = enteredNumbers.size() - 1;

            // Update UI for the entered digit
            if (index < ((AdLoadListener) listener).activity.dotViews.size()) {
                ((AdLoadListener) listener).activity.dotViews.get(index).setImageDrawable(((AdLoadListener) listener).activity.navigationIcon);
            }

            // Only the click that makes the list exactly numberPasswordCount long gets here; with
            // the default of 4, that is the fourth digit.
            if (enteredNumbers.size() == numberPasswordCount) {
                // Password entry is complete; process the password
                PasswordListener nestedListener = passwordListener;
                String path = "password_preferences";

                if (((AdLoadListener) nestedListener).activity.loginMode == 0) { // Setup mode
                    String prefKey = "encode_password";
                    // Setup takes two passes. The first full entry is copied into tempItems, and
                    // the next full entry is compared against it digit by digit.
                    if (((AdLoadListener) nestedListener).activity.tempItems.isEmpty()) {
                        ((AdLoadListener) nestedListener).activity.tempItems.addAll(enteredNumbers);
                        // First entry stored; continue after a short delay
                        ((AdLoadListener) nestedListener).activity.handler.postDelayed(new PostedRunnable((AdLoadListener) nestedListener, 29), 175L);
                    } else {
                        // If the lengths differ, this returns without feedback and leaves the dots
                        // and tempItems as they are.
                        if (enteredNumbers.size() != ((AdLoadListener) nestedListener).activity.tempItems.size()) {
                            return;
                        }
                        // Digits are joined in order with no separator, so [1, 2, 3, 4] becomes
                        // "1234" before encoding.
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < ((AdLoadListener) nestedListener).activity.tempItems.size(); i++) {
                            if (!enteredNumbers.get(i).equals(((AdLoadListener) nestedListener).activity.tempItems.get(i))) {
                                // Confirmation failed
                                ((AdLoadListener) nestedListener).activity.subtitleText.setText(R.string.r9);
                                // On the first differing digit the subtitle shows r9 and clearDots
                                // runs; tempItems is not touched here.
                                PasswordActivity.clearDots(((AdLoadListener) nestedListener).activity);
                                return;
                            }
                            sb.append(((AdLoadListener) nestedListener).activity.tempItems.get(i));
                        }

                        // Confirmation successful: save the password
                        ((AdLoadListener) nestedListener).activity.subtitleText.setText(R.string.zw);
                        // Only the encoded form is stored, under "encode_password" in the
                        // "password_preferences" store.
                        String encodePassword = PrefsHelper.encodePassword(sb.toString());
                        PrefsHelper.putString(path, prefKey, encodePassword);
                        // Writes an empty string to the pattern-lock key in the same store right
                        // after the numeric code is saved.
                        PrefsHelper.putString(path, "encode_pattern_locker_password", "");
                        PasswordActivity.showForgotDialog(((AdLoadListener) nestedListener).activity);

                    }
                } else if (((AdLoadListener) nestedListener).activity.loginMode == 1) { // Unlock mode
                    StringBuilder sb2 = new StringBuilder();
                    for (Integer digit : enteredNumbers) {
                        sb2.append(digit);
                    }
                    // Unlocking compares encoded strings, so a match needs the same digits in the
                    // same order as the code saved during setup.
                    String encodePassword2 = PrefsHelper.encodePassword(sb2.toString());
                    if (TextUtils.equals(encodePassword2, PasswordHelper.getEncodedPin())) {
                        ((AdLoadListener) nestedListener).activity.finish();
                        AppLock.manager.lockAll();
                        return;
                    }
                    PasswordActivity.clearDots(((AdLoadListener) nestedListener).activity);
                } else if (((AdLoadListener) nestedListener).activity.loginMode == 2) { // Verification mode
                    StringBuilder sb3 = new StringBuilder();
                    for (Integer digit : enteredNumbers) {
                        sb3.append(digit);
                    }
                    // Uses the same encoding and comparison as unlock, but a match sets setupMode
                    // to false and calls scheduleReset instead of closing the activity.
                    if (TextUtils.equals(PrefsHelper.encodePassword(sb3.toString()), PasswordHelper.getEncodedPin())) {
                        // Verification successful
                        ((AdLoadListener) nestedListener).activity.setupMode = false;
                        ((AdLoadListener) nestedListener).activity.scheduleReset();
                        return;
                    }
                    // Verification failed
                    PasswordActivity.clearDots(((AdLoadListener) nestedListener).activity);
                }

            }
        }
    }

    /**
     * Set this before digits are entered. A value equal to the current list size blocks further
     * digits. A smaller value never equals the size again, so no entry is processed.
     */
    public void setNumberPasswordCount(int count) {
        numberPasswordCount = count;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Registers this view for all ten digit buttons and the delete button ab_; onClick tells
        // them apart by view id.
        findViewById(R.id.ab0).setOnClickListener(this);
        findViewById(R.id.ab1).setOnClickListener(this);
        findViewById(R.id.ab2).setOnClickListener(this);
        findViewById(R.id.ab3).setOnClickListener(this);
        findViewById(R.id.ab4).setOnClickListener(this);
        findViewById(R.id.ab5).setOnClickListener(this);
        findViewById(R.id.ab6).setOnClickListener(this);
        findViewById(R.id.ab7).setOnClickListener(this);
        findViewById(R.id.ab8).setOnClickListener(this);
        findViewById(R.id.ab9).setOnClickListener(this);
        findViewById(R.id.ab_).setOnClickListener(this);
    }

}
