// Stand-in for Lottie's animation view: a plain image view that keeps the play state, repeat
// settings and the user actions taken, and draws no animation. Obfuscated members the app reaches:
// c() = cancelAnimation, t = the drawable, z = the user actions taken.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.HashSet;
import java.util.Set;

public class LottieAnimationView extends ImageView {
    public final LottieDrawable t = new LottieDrawable();
    public final Set<Object> z = new HashSet<>();

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRepeatMode(int mode) {
        t.repeatMode = mode;
    }

    public void setRepeatCount(int count) {
        t.repeatCount = count;
    }

    public void playAnimation() {
        t.j();
    }

    public void cancelAnimation() {
        t.cancel();
    }

    public void c() {
        cancelAnimation();
    }

    public boolean isAnimating() {
        return t.playing;
    }
}
