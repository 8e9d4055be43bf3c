// Stands in for AndroidX RecyclerView.Adapter under its R8 name.
package r1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class f0_2 extends RecyclerView.Adapter<c1_2> {
}
