/*
 * Screen for setting or answering two secret questions, kept in the SecureQuestion preferences
 * under Question1, Answer1, Question2 and Answer2. The extra_function extra picks the mode. Mode
 * 2, also the default, loads questions and answers for editing. Any other value, such as the 1
 * that PasswordActivity sends, loads only the questions as read-only text and leaves the answers
 * for the user to type. clearSecureQuestions blanks all four entries and is called from
 * PasswordActivity when the lock is reset.
 */
package com.dalmelin.notepad.password;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.base.BaseActivity;
import app.lock.FocusRunnable;
import app.lock.SecureQuestionClickListener;
import prefs.PrefsHelper;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import theme.ThemeUtils;

public class SecureQuestionActivity extends BaseActivity {
    public SharedPreferences preferences;
    /**
     * 2 is also the fallback when the intent carries no extra_function.
     */
    public int functionMode = 2;
    public EditText questionOne;
    public EditText answerOne;
    public EditText questionTwo;
    public EditText answerTwo;
    public static final int DEFAULT_FUNCTION;
    static {
        DEFAULT_FUNCTION = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyThemeToActivity(this);
        setContentView(R.layout.l3);
        Toolbar toolbar = findViewById(R.id.aoh);
        setTranslucentStatusBar(toolbar);
        toolbar.setTitle(R.string.ym);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new SecureQuestionClickListener(this, 0));
        questionOne = findViewById(R.id.yi);
        answerOne = findViewById(R.id.y8);
        questionTwo = findViewById(R.id.yk);
        answerTwo = findViewById(R.id.y_);
        preferences = getSharedPreferences("SecureQuestion", Context.MODE_PRIVATE);
        Intent intent = getIntent();
        functionMode = intent.getIntExtra("extra_function", functionMode);
        TextView title = findViewById(R.id.a7v);
        // Questions are loaded in every mode; answers are loaded only in mode 2.
        questionOne.setText(PrefsHelper.restoreText(preferences.getString("Question1", "")));
        questionTwo.setText(PrefsHelper.restoreText(preferences.getString("Question2", "")));
        if (functionMode == 2) {
            title.setText(R.string.z2);
            answerOne.setText(PrefsHelper.restoreText(preferences.getString("Answer1", "")));
            answerTwo.setText(PrefsHelper.restoreText(preferences.getString("Answer2", "")));
            // Focus help is posted only when no first question is stored, so FocusRunnable mode 0
            // runs on a later pass of the UI thread.
            if (TextUtils.isEmpty(questionOne.getText())) {
                questionOne.post(new FocusRunnable(this, 0));
            }
        } else {
            // Turning off both focus flags and clearing the background makes the questions
            // display-only text while answering.
            questionOne.setFocusable(false);
            questionOne.setFocusableInTouchMode(false);
            questionOne.setBackground(null);
            questionTwo.setFocusable(false);
            questionTwo.setFocusableInTouchMode(false);
            questionTwo.setBackground(null);
            title.setText(R.string.a3q);
            answerOne.post(new FocusRunnable(this, 1));
        }
        Button ok = findViewById(R.id.a5s);
        ok.setOnClickListener(new SecureQuestionClickListener(this, 1));
    }

    public static void clearSecureQuestions(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("SecureQuestion", MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        // Keys are overwritten with empty strings rather than removed. PasswordActivity treats
        // empty values as unset, so its secure question button will not be shown. apply updates
        // the in-memory values at once and writes to disk in the background.
        edit.putString("Question1", "");
        edit.putString("Answer1", "");
        edit.putString("Question2", "");
        edit.putString("Answer2", "");
        edit.apply();
    }
}
