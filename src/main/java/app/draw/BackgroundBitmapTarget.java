package app.draw;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.dalmelin.notepad.home.draw.DrawActivity;

/**
 * Puts the loaded picture under the drawing and hides the loading circle; when it cannot be loaded
 * the canvas keeps its plain background.
 */
public final class BackgroundBitmapTarget extends CustomTarget<Bitmap> {
    public final DrawActivity activity;

    public BackgroundBitmapTarget(DrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        activity.progressBar.hide();
        activity.drawView.setBackgroundBitmap(resource);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        activity.progressBar.hide();
        activity.drawView.setDefaultBackgroundColor(activity.getColor(com.dalmelin.notepad.easy.fast.note.pro.R.color.rw));
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        activity.drawView.setBackgroundBitmap(null);
    }
}
