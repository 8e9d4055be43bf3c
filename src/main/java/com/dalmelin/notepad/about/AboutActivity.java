/*
 * Adds nothing to AboutBaseActivity except a public NONE constant equal to zero.
 */
package com.dalmelin.notepad.about;

import app.ui.click.AboutBaseActivity;

public class AboutActivity extends AboutBaseActivity {
    public static final int NONE = 0;
}
