package holder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import com.dalmelin.ad.api.nativead.view.NativeAdContainerLayout;

import r1.c1_2;

/**
 * A native ad row of the note list: a large or a small ad layout, inflated from its stub on first
 * use, and the ad's views inside it.
 */
public class AdViewHolder extends c1_2 {
    public View clickView;
    public ViewStub largeStub;
    public ViewStub smallStub;
    public NativeAdContainerLayout largeLayout;
    public NativeAdContainerLayout smallLayout;
    public ViewGroup iconContainer;
    public ViewGroup adChoicesContainer;
    public ViewGroup mediaContainer;
    public TextView headlineView;
    public TextView bodyView;
    public Button callToActionView;

    public AdViewHolder(View itemView) {
        super(itemView);
    }
}
