/*
 * Renders one print page to a bitmap by posting a TextRenderRunnable to the UI thread and blocking
 * the caller until it counts down the latch or ten seconds pass. The result comes back through
 * activity.cachedBitmap, which is cleared first so a bitmap from a previous page is not returned.
 */
package app.notedetail.listeners;

import android.graphics.Bitmap;

import analytics.AnalyticsLogger;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class PrintBitmapCapturer
{
    public final NoteDetailActivity activity;
    public final int pageLimit;
    public final int startPage;
    public int width = 0;
    public int height = 0;
    public int offset = 0;
    public int total = 0;

    public PrintBitmapCapturer(NoteDetailActivity activity, int startPage, int pageLimit)
    {
        this.activity = activity;
        this.startPage = startPage;
        this.pageLimit = pageLimit;
    }

    public final Bitmap captureBitmap(int page)
    {
        CountDownLatch latch = new CountDownLatch(1);
        this.activity.cachedBitmap = null;

        this.activity.runOnUiThread(new TextRenderRunnable(this, page, this.pageLimit, latch));

        try {
            // On timeout or interrupt the method carries on and returns whatever is cached,
            // possibly null.
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (this.activity.cachedBitmap == null) {
            AnalyticsLogger.logEvent("PrintBitmapNull");
        }

        // A total of 0 or less counts as one page, so page 0 is then the last; with total 5, page
        // 4 triggers the final UI step.
        int effectiveTotal = this.total > 0 ? this.total : 1;

        if (page == effectiveTotal - 1) {
            this.activity.runOnUiThread(new androidx.activity.PostedRunnable(this, 25));
        }

        return this.activity.cachedBitmap;
    }

}
