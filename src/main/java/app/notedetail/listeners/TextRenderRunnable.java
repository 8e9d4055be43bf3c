/*
 * A Runnable with two jobs, chosen by the constructor that built it. The Editable constructor
 * (mode 0) replaces the text sizes over [start, end) with the FontStyle's textSize and keeps the
 * sizes outside by splitting spans. The PrintBitmapCapturer constructor (mode 1) draws one page of
 * the note into NoteDetailActivity.cachedBitmap and then counts down a latch, so another thread
 * can wait for the page. In mode 1, end holds the page index and start holds the total height.
 */
package app.notedetail.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import app.colorpicker.FontStyle;
import theme.ThemeUtils;

import java.util.concurrent.CountDownLatch;

public final class TextRenderRunnable implements Runnable {
    public final int mode;
    public final int end;
    public final Object payload;
    public final int start;
    public final Object target;

    public TextRenderRunnable(int i, Editable editable, int i2, FontStyle fontStyle) {
        this.mode = 0;
        this.end = i;
        this.payload = editable;
        this.start = i2;
        this.target = fontStyle;
    }

    public TextRenderRunnable(PrintBitmapCapturer printBitmapCapturer, int i, int i2, CountDownLatch countDownLatch) {
        this.mode = 1;
        this.payload = printBitmapCapturer;
        this.end = i;
        this.start = i2;
        this.target = countDownLatch;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Apply the chosen text size to the selection, splitting existing size spans around it
                Editable editable = (Editable) this.payload;
                FontStyle fontStyle = (FontStyle) this.target;
                int length = editable.length();
                int end = this.end;
                // end equal to the length is allowed since spans exclude their end. A larger end
                // means the text has shrunk, and no span is touched.
                if (end <= length) {
                    int start = this.start;
                    AbsoluteSizeSpan[] spans = editable.getSpans(start, end, AbsoluteSizeSpan.class);
                    if (spans != null) {
                        for (AbsoluteSizeSpan span : spans) {
                            int spanStart = editable.getSpanStart(span);
                            int spanEnd = editable.getSpanEnd(span);
                            editable.removeSpan(span);
                            if (spanStart < start) {
                                // The split pieces keep the old size in dip. For example, a 20-dip
                                // span over 0..10 with selection 3..6 becomes 20 on 0..3 and
                                // 6..10, and the new size is then set on 3..6.
                                editable.setSpan(new AbsoluteSizeSpan(span.getSize(), true), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            if (spanEnd > end) {
                                editable.setSpan(new AbsoluteSizeSpan(span.getSize(), true), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                    editable.setSpan(new AbsoluteSizeSpan(fontStyle.textSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return;
            }
            default: {
                // Render one page of the note into a bitmap, then release the waiting thread
                PrintBitmapCapturer capturer = (PrintBitmapCapturer) this.payload;
                int index = this.end;
                int totalHeight = this.start;
                CountDownLatch latch = (CountDownLatch) this.target;
                NoteDetailActivity activity = capturer.activity;
                int pageCount = capturer.total;
                // A total of zero or less counts as one page, so the single-page branch is taken.
                if (pageCount <= 0) {
                    pageCount = 1;
                }
                int pageHeight = capturer.offset;
                int width = capturer.width;
                int height = capturer.height;
                // A new ARGB_8888 bitmap at the capturer's width and height is made on every run
                // and assigned to cachedBitmap, where it stays after this method returns.
                activity.cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(activity.cachedBitmap);
                // The background is painted only in night mode or when the theme background
                // differs from R.color.uu; otherwise the new bitmap stays transparent. The uu
                // color is laid first and the theme color over it, so a translucent theme color
                // blends onto uu.
                if (ThemeUtils.isNightMode(activity) || activity.themeConfig.getConfigBackgroundColor() != activity.getColor(R.color.uu)) {
                    Drawable drawable = new ColorDrawable(activity.getColor(R.color.uu));
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                    Drawable drawable1 = new ColorDrawable(activity.themeConfig.getConfigBackgroundColor());
                    drawable1.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable1.draw(canvas);
                }
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                Bitmap bitmap;
                // Segment height: a single page takes all of totalHeight, the last of several
                // pages takes what is left, and the others take pageHeight. With totalHeight 2500,
                // pageHeight 1000 and three pages, pages 0 and 1 get 1000 and page 2 gets 2500 -
                // 2000 = 500.
                if (pageCount == 1) {
                    bitmap = activity.createSegmentBitmap(index, pageHeight, totalHeight, totalHeight);
                } else if (index == pageCount - 1) {
                    bitmap = activity.createSegmentBitmap(index, pageHeight, totalHeight - pageHeight * index, totalHeight);
                } else {
                    bitmap = activity.createSegmentBitmap(index, pageHeight, pageHeight, totalHeight);
                }
                // The segment is drawn at x 0 and centred vertically by half the spare height,
                // rounded down by the shift. With height 1200 and pageHeight 1000, its top is at
                // 100.
                canvas.drawBitmap(bitmap, 0.0F, (height - pageHeight) >> 1, paint);
                // The segment is recycled once drawn, and the page itself stays in
                // activity.cachedBitmap.
                bitmap.recycle();
                // countDown comes last, so a thread waiting on the latch sees the finished
                // cachedBitmap. An exception earlier in this branch skips the countDown.
                latch.countDown();
                return;
            }
        }
    }
}
