// Stand-in for the Play-services sign-in hub activity, the screen that answers the app's Google
// sign-in request. Play services are absent, so it is a plain form: the user types the e-mail of
// the account; OK stores that account where the app reads the last signed-in one and answers
// RESULT_OK with it ("googleSignInAccount"), Cancel or back answers RESULT_CANCELED.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.auth.LastSignedInAccountStore;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText email = new EditText(this);
        email.setId(R.id.sign_in_email);
        email.setHint(R.string.sign_in_email);
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        Button ok = new Button(this);
        ok.setId(R.id.sign_in_ok);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            String typed = email.getText().toString().trim();
            if (typed.isEmpty()) {
                return;
            }
            GoogleSignInAccount account = new GoogleSignInAccount(typed);
            LastSignedInAccountStore.getInstance(this).save(account);
            setResult(RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
            finish();
        });
        Button cancel = new Button(this);
        cancel.setId(R.id.sign_in_cancel);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> finish());
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(email);
        form.addView(ok);
        form.addView(cancel);
        setContentView(form);
    }
}
