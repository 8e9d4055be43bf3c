/*
 * Builds a star-rating dialog whose shared state, the rating and the five star views, is read and
 * written by the listeners it attaches. onCreate inflates the layout and may swap in a custom
 * message. It wires stars 1 to 4 to StarClickListener and star 5 to DialogActionListener, then
 * posts RateStarsRunnable step 0 to pulse the stars. Back and the rating button are blocked with a
 * pulse until the rating is above zero.
 */
package ratedialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.HomeActivity;

import analytics.AnalyticsLogger;

import app.dialog.ThemedDialog;

import theme.ThemeUtils;

import app.ui.click.DialogActionListener;

import animation.PulseUpdateListener;

public final class RateDialog extends ThemedDialog {
    public static final int INITIAL_RATING = 0;
    public final Context context;
    /**
     * Set only by the message constructor. When it is non-empty, onCreate hides one view, shows
     * another and puts this text in a text view.
     */
    public String messageText;
    /**
     * 0 means no star has been chosen; StarClickListener stores 1 to 4.
     */
    public int rating = INITIAL_RATING;
    public View rootView;
    /**
     * Assigned in onCreate, so these are null until the dialog is created; RateStarsRunnable and
     * StarClickListener dereference them.
     */
    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;

    public RateDialog(Activity context) {
        super(context, 0);
        this.context = context;
    }

    /**
     * Animates a value from 1.0 up to 1.16 and back over 916 ms after startDelay ms, feeding each
     * frame to a PulseUpdateListener for imageView.
     */
    public static void animateStar(ImageView imageView, long startDelay) {
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 1.16f, 1.0f);
        animator.setDuration(916L);
        animator.addUpdateListener(new PulseUpdateListener(imageView, 5));
        animator.setStartDelay(startDelay);
        animator.start();
    }

    @Override
    public final void onBackPressed() {
        // Back is blocked until a rating is chosen; pulse the dialog instead
        if (rating <= 0) {
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 1.08f, 1.0f);
            animator.setDuration(918L);
            animator.addUpdateListener(new PulseUpdateListener(this, 4));
            animator.start();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.kx);
        // A ColorDrawable of color 0 is fully transparent, so only the layout's own backgrounds
        // show.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        String message = messageText;
        if (!TextUtils.isEmpty(message)) {
            findViewById(R.id.aaq).setVisibility(View.GONE);
            findViewById(R.id.a7w).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.afp)).setText(message);
        }
        if (!ThemeUtils.isNightMode(getContext())) {
            View view = findViewById(R.id.any);
            // mutate() keeps the tint from spreading to other users of the same drawable resource.
            Drawable background = getContext().getResources().getDrawable(R.drawable.x0).mutate();
            background.setTint(ThemeUtils.getThemeColor(getContext()));
            view.setBackground(background);
        }
        ((TextView) findViewById(R.id.ahs))
                .setText(getContext().getString(R.string.xm, getContext().getString(com.wang.avi.R.string.app_name)));
        ((TextView) findViewById(R.id.ani))
                .setText(getContext().getString(R.string.xq, getContext().getString(com.wang.avi.R.string.app_name)));
        rootView = findViewById(R.id.aln);
        Drawable drawableFull = getContext().getResources().getDrawable(R.drawable.vv);
        Drawable drawableEmpty = getContext().getResources().getDrawable(R.drawable.vu);
        star1 = findViewById(R.id.agh);
        star2 = findViewById(R.id.ap0);
        star3 = findViewById(R.id.anm);
        star4 = findViewById(R.id.a_m);
        star5 = findViewById(R.id.a_c);
        // Positions 0 to 3 map to ratings 1 to 4.
        star1.setOnClickListener(new StarClickListener(this, drawableFull, drawableEmpty, 0));
        star2.setOnClickListener(new StarClickListener(this, drawableFull, drawableEmpty, 1));
        star3.setOnClickListener(new StarClickListener(this, drawableFull, drawableEmpty, 2));
        star4.setOnClickListener(new StarClickListener(this, drawableFull, drawableEmpty, 3));
        star5.setOnClickListener(new DialogActionListener(9, this, drawableFull));
        ((Button) findViewById(R.id.a3y)).setOnClickListener(new RateActionListener(this, 0));
        ((Button) findViewById(R.id.aa1)).setOnClickListener(new RateActionListener(this, 1));
        // The star pulse starts 375 ms after creation, when the root view's handler runs the
        // posted runnable.
        rootView.postDelayed(new RateStarsRunnable(this, 0), 375);
        AnalyticsLogger.logEvent("RateStarView");
    }

    /**
     * Resolves messageResId at construction so that onCreate can show the message in place of the
     * default view.
     */
    public RateDialog(HomeActivity homeActivity, int messageResId) {
        super(homeActivity, 0);
        context = homeActivity;
        messageText = homeActivity.getString(messageResId);
    }
}
