// Stands in for AppCompat's ActionBar as set from a Toolbar: the up button shows as the toolbar's
// navigation icon and reports android.R.id.home to the activity's onOptionsItemSelected.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/**
 * Unlike AppCompat's ActionBar, which is abstract, this one is concrete and is built straight from
 * one activity and its toolbar.
 */
public class ActionBar {
    private final Activity activity;
    private final Toolbar toolbar;

    public ActionBar(Activity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
        if (toolbar.getTitle().length() == 0) {
            toolbar.setTitle(activity.getTitle());
        }
    }

    public void setDisplayHomeAsUpEnabled(boolean show) {
        if (show) {
            if (toolbar.getNavigationIcon() == null) {
                // A missing up icon becomes the platform's revert drawable here, whereas AppCompat
                // uses the theme's up indicator.
                toolbar.setNavigationIcon(android.R.drawable.ic_menu_revert);
            }
            if (!toolbar.hasNavigationListener()) {
                // Only the id of this home item is meaningful: its getTitle gives null, whereas
                // AppCompat's home item carries the toolbar title.
                toolbar.setNavigationOnClickListener(v -> activity.onOptionsItemSelected(homeItem()));
            }
        } else {
            toolbar.setNavigationIcon(null);
        }
    }

    public void setHomeButtonEnabled(boolean enabled) {
    }

    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    public void setTitle(int resId) {
        toolbar.setTitle(resId);
    }

    public void setDisplayShowTitleEnabled(boolean show) {
        toolbar.setTitleVisible(show);
    }

    private MenuItem homeItem() {
        return new android.view.MenuItem() {
            public int getItemId() { return android.R.id.home; }
            public int getGroupId() { return 0; }
            public int getOrder() { return 0; }
            public MenuItem setTitle(CharSequence title) { return this; }
            public MenuItem setTitle(int title) { return this; }
            public CharSequence getTitle() { return null; }
            public MenuItem setTitleCondensed(CharSequence title) { return this; }
            public CharSequence getTitleCondensed() { return null; }
            public MenuItem setIcon(android.graphics.drawable.Drawable icon) { return this; }
            public MenuItem setIcon(int iconRes) { return this; }
            public android.graphics.drawable.Drawable getIcon() { return null; }
            public MenuItem setIntent(android.content.Intent intent) { return this; }
            public android.content.Intent getIntent() { return null; }
            public MenuItem setShortcut(char numericChar, char alphaChar) { return this; }
            public MenuItem setNumericShortcut(char numericChar) { return this; }
            public char getNumericShortcut() { return 0; }
            public MenuItem setAlphabeticShortcut(char alphaChar) { return this; }
            public char getAlphabeticShortcut() { return 0; }
            public MenuItem setCheckable(boolean checkable) { return this; }
            public boolean isCheckable() { return false; }
            public MenuItem setChecked(boolean checked) { return this; }
            public boolean isChecked() { return false; }
            public MenuItem setVisible(boolean visible) { return this; }
            public boolean isVisible() { return true; }
            public MenuItem setEnabled(boolean enabled) { return this; }
            public boolean isEnabled() { return true; }
            public boolean hasSubMenu() { return false; }
            public android.view.SubMenu getSubMenu() { return null; }
            public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener l) { return this; }
            public android.view.ContextMenu.ContextMenuInfo getMenuInfo() { return null; }
            public void setShowAsAction(int actionEnum) { }
            public MenuItem setShowAsActionFlags(int actionEnum) { return this; }
            public MenuItem setActionView(android.view.View view) { return this; }
            public MenuItem setActionView(int resId) { return this; }
            public android.view.View getActionView() { return null; }
            public MenuItem setActionProvider(android.view.ActionProvider actionProvider) { return this; }
            public android.view.ActionProvider getActionProvider() { return null; }
            public boolean expandActionView() { return false; }
            public boolean collapseActionView() { return false; }
            public boolean isActionViewExpanded() { return false; }
            public MenuItem setOnActionExpandListener(OnActionExpandListener listener) { return this; }
        };
    }
}
