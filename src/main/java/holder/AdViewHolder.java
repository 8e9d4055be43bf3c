package holder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import com.dalmelin.ad.api.nativead.view.NativeAdContainerLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A native ad row of the note list: a large or a small ad layout, inflated from its stub on first
 * use, and the ad's views inside it.
 */
public class AdViewHolder extends RecyclerView.ViewHolder {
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
