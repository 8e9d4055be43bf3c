/*
 * Applies a click on one of the first four stars. It stores rating position + 1 in the dialog and
 * redraws all five star views, filled up to the clicked star and empty after it.
 * RateActionListener and onBackPressed later read that rating.
 */
package ratedialog;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class StarClickListener implements View.OnClickListener {
    /**
     * RateDialog passes 0 to 3; any value other than 0, 1 or 2 falls to the default case and gives
     * rating 4.
     */
    public final int position;
    public final RateDialog rateDialog;
    /**
     * One drawable instance is shared by every star view it is set on.
     */
    public final Drawable filledStar;
    public final Drawable emptyStar;

    public StarClickListener(RateDialog rateDialog, Drawable filledStar, Drawable emptyStar, int position) {
        this.position = position;
        this.rateDialog = rateDialog;
        this.filledStar = filledStar;
        this.emptyStar = emptyStar;
    }

    @Override
    public final void onClick(View view) {
        Drawable emptyStar = this.emptyStar;
        Drawable filledStar = this.filledStar;
        RateDialog rateDialog = this.rateDialog;
        // Fill every star up to the clicked one and store the rating
        switch (this.position) {
            case 0:
                rateDialog.rating = 1;
                rateDialog.star1.setImageDrawable(filledStar);
                rateDialog.star2.setImageDrawable(emptyStar);
                rateDialog.star3.setImageDrawable(emptyStar);
                rateDialog.star4.setImageDrawable(emptyStar);
                rateDialog.star5.setImageDrawable(emptyStar);
                return;
            case 1:
                rateDialog.rating = 2;
                rateDialog.star1.setImageDrawable(filledStar);
                rateDialog.star2.setImageDrawable(filledStar);
                rateDialog.star3.setImageDrawable(emptyStar);
                rateDialog.star4.setImageDrawable(emptyStar);
                rateDialog.star5.setImageDrawable(emptyStar);
                return;
            case 2:
                rateDialog.rating = 3;
                rateDialog.star1.setImageDrawable(filledStar);
                rateDialog.star2.setImageDrawable(filledStar);
                rateDialog.star3.setImageDrawable(filledStar);
                rateDialog.star4.setImageDrawable(emptyStar);
                rateDialog.star5.setImageDrawable(emptyStar);
                return;
            default:
                rateDialog.rating = 4;
                rateDialog.star1.setImageDrawable(filledStar);
                rateDialog.star2.setImageDrawable(filledStar);
                rateDialog.star3.setImageDrawable(filledStar);
                rateDialog.star4.setImageDrawable(filledStar);
                rateDialog.star5.setImageDrawable(emptyStar);
                return;
        }
    }
}
