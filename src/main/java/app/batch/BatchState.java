/*
 * Global static state: the batch item list and a count of completed steps.
 */
package app.batch;

import java.util.ArrayList;

public abstract class BatchState {
    public static final ArrayList items = new ArrayList<>();
    public static int completed = 0;
}
