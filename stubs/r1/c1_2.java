// Stands in for AndroidX RecyclerView.ViewHolder under its R8 name.
package r1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class c1_2 extends RecyclerView.ViewHolder {
    public c1_2(View itemView) {
        super(itemView);
    }
}
