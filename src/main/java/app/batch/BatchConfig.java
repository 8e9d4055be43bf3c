/*
 * Holds a batch's item list, enabled flag, scale and extra list; the constructor copies the
 * elements of the given lists into its own, so later changes to the caller's lists do not show
 * here.
 */
package app.batch;

import java.util.ArrayList;

public final class BatchConfig {
    public final ArrayList items = new ArrayList<>();

    public final boolean enabled;

    public final float scale;

    public final ArrayList extras = new ArrayList<>();

    public BatchConfig(ArrayList batchItemList, boolean batchSetEnabled, float batchScale, ArrayList batchExtraList) {
        this.items.addAll(batchItemList);
        this.enabled = batchSetEnabled;
        this.scale = batchScale;
        this.extras.addAll(batchExtraList);
    }

}
