/*
 * Handles the two buttons of SecureQuestionActivity. Action 0 just closes the screen. Any other
 * action checks or saves security answers, depending on the activity's functionMode. In mode 1 the
 * two typed answers are compared with the decoded Answer1 and Answer2 preferences, and on a match
 * the result is set to RESULT_OK, the keyboard is hidden and the screen closes. In every other
 * mode all four fields must be filled; they are then encoded into preferences, the result is set
 * to RESULT_OK and a non-cancelable confirmation dialog is shown. Each failure branch only picks a
 * context and message id, and a single toast at the end shows it.
 */
package app.lock;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.password.SecureQuestionActivity;

import prefs.PrefsHelper;

import app.dialog.ThemedDialog;

import app.ui.click.DialogActionListener;

public final class SecureQuestionClickListener implements View.OnClickListener {
    public final int action;
    public final SecureQuestionActivity activity;

    public SecureQuestionClickListener(SecureQuestionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        SecureQuestionActivity activity = this.activity;
        int defaultFunction;
        switch (i) {
            case 0:
                defaultFunction = SecureQuestionActivity.DEFAULT_FUNCTION;
                activity.finish();
                return;
            default:
                Context applicationContext;
                int i2;
                // Mode 1 is the verify path, and any other functionMode value takes the save path
                // below.
                if (activity.functionMode == 1) {
                    if (TextUtils.isEmpty(activity.answerOne.getText())) {
                        // The view parameter is reused to hold the field that needs input.
                        view = activity.answerOne;
                        view.requestFocus();
                        applicationContext = activity.getApplicationContext();
                        i2 = R.string.s_;
                    } else if (TextUtils.isEmpty(activity.answerTwo.getText())) {
                        view = activity.answerTwo;
                        view.requestFocus();
                        applicationContext = activity.getApplicationContext();
                        i2 = R.string.s_;
                    } else if (!activity.answerOne.getText().toString().equals(PrefsHelper.decode(activity.preferences.getString("Answer1", ""))) || !activity.answerTwo.getText().toString().equals(PrefsHelper.decode(activity.preferences.getString("Answer2", "")))) {
                        applicationContext = activity.getApplicationContext();
                        i2 = R.string.a3p;
                    } else {
                        Toast.makeText(activity.getApplicationContext(), R.string.a3r, Toast.LENGTH_LONG).show();
                        // RESULT_OK reports the matched answers to the caller before the screen
                        // finishes.
                        activity.setResult(Activity.RESULT_OK);
                        // Hiding the keyboard is best effort: any exception is printed, and the
                        // activity still finishes.
                        try {
                            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                            if (activity.getCurrentFocus() != null && inputMethodManager.isActive()) {
                                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        activity.finish();
                        return;
                    }
                } else {
                    // Fields are checked in screen order: question one, answer one, question two,
                    // answer two. Only the first empty one is focused, and message sa is shown.
                    if (TextUtils.isEmpty(activity.questionOne.getText())) {
                        view = activity.questionOne;
                    } else if (TextUtils.isEmpty(activity.answerOne.getText())) {
                        view = activity.answerOne;
                    } else if (TextUtils.isEmpty(activity.questionTwo.getText())) {
                        view = activity.questionTwo;
                    } else if (TextUtils.isEmpty(activity.answerTwo.getText())) {
                        view = activity.answerTwo;
                    } else {
                        // All four values pass through PrefsHelper.encode, matching the decode
                        // that the verify path applies to the answers.
                        SharedPreferences.Editor edit = activity.preferences.edit();
                        edit.putString("Question1", PrefsHelper.encode(activity.questionOne.getText().toString()));
                        edit.putString("Answer1", PrefsHelper.encode(activity.answerOne.getText().toString()));
                        edit.putString("Question2", PrefsHelper.encode(activity.questionTwo.getText().toString()));
                        edit.putString("Answer2", PrefsHelper.encode(activity.answerTwo.getText().toString()));
                        // apply writes asynchronously, so the result is set and the dialog is
                        // shown without waiting for storage.
                        edit.apply();
                        activity.setResult(Activity.RESULT_OK);
                        try {
                            InputMethodManager inputMethodManager2 = (InputMethodManager) activity.getSystemService("input_method");
                            if (activity.getCurrentFocus() != null && inputMethodManager2.isActive()) {
                                inputMethodManager2.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        TypedValue typedValue = new TypedValue();
                        // The theme attribute is resolved to a resource id that becomes the
                        // dialog's theme.
                        activity.getTheme().resolveAttribute(R.attr.a4v, typedValue, true);
                        int i3 = typedValue.resourceId;
                        View inflate = activity.getLayoutInflater().inflate(R.layout.hb, null);
                        ((TextView) inflate.findViewById(R.id.any)).setText(R.string.z5);
                        ((TextView) inflate.findViewById(R.id.a5y)).setText(activity.getString(R.string.og));
                        TextView textView = (TextView) inflate.findViewById(R.id.a5s);
                        textView.setText(R.string.a16);
                        // Hides that view in the confirmation dialog.
                        inflate.findViewById(R.id.a3y).setVisibility(View.GONE);
                        ThemedDialog themedDialog = new ThemedDialog(activity, i3);
                        // The dialog is not cancelable, so it closes only through the listener
                        // attached to text view a5s after show.
                        themedDialog.setCancelable(false);
                        themedDialog.setView(inflate);
                        themedDialog.show();
                        // DialogActionListener receives both the activity and the dialog so its
                        // kind 8 action can act on each.
                        textView.setOnClickListener(new DialogActionListener(8, activity, themedDialog));
                        return;
                    }
                    // Reached only from the empty-field branches, with view already set to the
                    // first empty field.
                    view.requestFocus();
                    applicationContext = activity.getApplicationContext();
                    i2 = R.string.sa;
                }
                // One toast serves every failure branch, using the context and message id chosen
                // in that branch.
                Toast.makeText(applicationContext, i2, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
