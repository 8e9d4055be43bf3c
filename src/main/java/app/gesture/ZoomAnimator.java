/*
 * Runs one frame of an animated zoom and reposts itself on the image view's animation timeline
 * until the interpolator reports completion, scaling about a fixed focus point.
 */
package app.gesture;

import maths.MathUtil;

public final class ZoomAnimator implements Runnable {
    public final float endScale;
    public final float focusX;
    public final float focusY;
    public final ZoomImageView owner;
    public final long startTime;
    public final float startScale;

    public ZoomAnimator(ZoomImageView zoomImageView, float endScale, float startScale, float focusX, float focusY) {
        this.owner = zoomImageView;
        this.focusX = focusX;
        this.focusY = focusY;
        this.startTime = System.currentTimeMillis();
        this.endScale = endScale;
        this.startScale = startScale;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ZoomImageView zoomImageView = this.owner;
        // The elapsed share of zoomDuration is clamped to 1. The value MathUtil.interpolate
        // returns is divided by the current scale, so scaleBy gets a relative step; for example, a
        // current scale of 2 and a value of 2.5 give 1.25.
        float min = Math.min(1.0f, ((float) (System.currentTimeMillis() - this.startTime)) / zoomImageView.zoomDuration);
        float interpolation = zoomImageView.interpolator.getInterpolation(min);
        zoomImageView.scaleBy(MathUtil.interpolate(this.startScale, this.endScale, interpolation, this.endScale) / zoomImageView.getScale(), this.focusX, this.focusY);
        if (interpolation < 1.0f) {
            zoomImageView.imageView.postOnAnimation(this);
        }
    }
}
