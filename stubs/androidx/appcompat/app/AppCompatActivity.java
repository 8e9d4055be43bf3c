// Stands in for AppCompat's AppCompatActivity: a FragmentActivity (so also the
// LifecycleOwner the app hands around) that can take a Toolbar as its action bar, and that makes
// its delegate as it takes its base context, so the default night mode reaches the screen.
package androidx.appcompat.app;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import app.dispatch.ContextBackedDelegate;
import app.dispatch.ThemeDelegate;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar supportActionBar;
    private ContextBackedDelegate delegate;

    public ThemeDelegate getDelegate() {
        if (delegate == null) {
            delegate = new ContextBackedDelegate(this);
        }
        return delegate;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        getDelegate();
        delegate.onAttachBaseContext();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    public void setSupportActionBar(Toolbar toolbar) {
        supportActionBar = toolbar == null ? null : new ActionBar(this, toolbar);
    }

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }
}
