/*
 * Listens to the gallery's ViewPager. Only page selection does work, rewriting the activity's
 * toolbar title; the scroll callbacks are left empty.
 */
package a6;

import com.dalmelin.notepad.gallery.GalleryActivity;

/**
 * Keeps the gallery's title on "title (page/count)" while paging.
 */
public final class PageChangeListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public final GalleryActivity activity;

    public PageChangeListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Positions are zero-based, so position 2 of 5 images shows "(3/5)". The count is read on
        // each selection.
        activity.toolbar.setTitle(activity.title + " (" + (position + 1) + "/" + activity.imageUris.size() + ")");
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
