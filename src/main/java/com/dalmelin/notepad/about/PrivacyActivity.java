package com.dalmelin.notepad.about;

import android.os.Bundle;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import app.dispatch.CompatActivity;

/**
 * The privacy policy, opened from the About screen.
 */
public class PrivacyActivity extends CompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.about_privacy);
        setTitle(R.string.about_privacy);
    }
}
