// Stands in for Firebase Messaging's bind request of its service connection (renamed into the
// app's package): the intent to deliver and the result completed when it is handled. Only residue
// code (DispatchRunnable kind 6) completes it.
package app.action;

import android.content.Intent;

public class PendingAction {
    public final Intent event;
    public final Result result = new Result();

    public PendingAction(Intent event) {
        this.event = event;
    }

    public static class Result {
        public boolean completed;
        public Object value;

        public void complete(Object value) {
            this.completed = true;
            this.value = value;
        }
    }
}
