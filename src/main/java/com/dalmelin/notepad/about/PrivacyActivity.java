/*
 * Sets the privacy layout and title in onCreate; the screen has no state or logic beyond that.
 */
package com.dalmelin.notepad.about;

import android.os.Bundle;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The privacy policy, opened from the About screen.
 */
public class PrivacyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.about_privacy);
        setTitle(R.string.about_privacy);
    }
}
