/*
 * Sets up the about screen. It inflates the layout, installs a toolbar with an up arrow, and shows
 * the installed version name. It wires two rows to HelpClickListener kinds 0 and 1. Tapping the up
 * arrow finishes the activity, and other menu items go to the superclass.
 */
package app.ui.click;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.base.BaseActivity;

import com.dalmelin.notepad.easy.fast.note.pro.R;

/**
 * HelpClickListener kind 1 casts this activity to AboutActivity, so the second row only works when
 * the concrete subclass is AboutActivity.
 */
public abstract class AboutBaseActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ga);
        Toolbar toolbar = (Toolbar) findViewById(R.id.aod);
        toolbar.setTitle(getString(R.string.nv));
        setTranslucentStatusBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView textView = (TextView) findViewById(R.id.apq);
        String str = "";
        // If the package lookup fails, the stack trace is printed and the text view gets the
        // initial value of str.
        try {
            str = getPackageManager().getPackageInfo(getPackageName(), 128).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        textView.setText(str);
        ((LinearLayout) findViewById(R.id.ahk)).setOnClickListener(new HelpClickListener(this, 0));
        ((LinearLayout) findViewById(R.id.a7o)).setOnClickListener(new HelpClickListener(this, 1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar's home arrow is handled here; it closes the screen rather than
        // navigating to a parent.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
