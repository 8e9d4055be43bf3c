package app.notes.color;

import android.content.Context;

import com.skydoves.colorpickerview.flag.FlagView;

/**
 * The bubble over the note colour picker's selector.
 */
public final class ColorFlagView extends FlagView {

    public ColorFlagView(Context context) {
        super(context);
    }
}
