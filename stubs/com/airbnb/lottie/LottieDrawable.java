// Stand-in for Lottie's drawable: only the play state and repeat settings (j() = playAnimation).
package com.airbnb.lottie;

public class LottieDrawable {
    public int repeatMode = 1;
    public int repeatCount;
    public boolean playing;

    public void j() {
        playing = true;
    }

    public void cancel() {
        playing = false;
    }
}
