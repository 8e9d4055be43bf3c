/*
 * Click listener whose handler does nothing for any value, because every case of the switch on the
 * stored value is empty.
 */
package app.home.listener;

import android.view.View;

public final class SimpleClickListener implements View.OnClickListener {

    public final int value;

    public SimpleClickListener(int value) {
        this.value = value;
    }

    @Override
    public final void onClick(View v) {
        switch (value) {
            case 0:
                break;

            case 1:
                break;

            default:
        }
    }
}
