// Stand-in for the Play-services ApiException and ApiExceptionUtil.fromStatus, renamed into this
// package: an exception carrying the failed status.
package app.status;

import com.google.android.gms.common.api.Status;

public final class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.getStatusCode() + ": sign-in failed");
        this.status = status;
    }

    public static StatusException fromStatus(Status status) {
        return new StatusException(status);
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }
}
