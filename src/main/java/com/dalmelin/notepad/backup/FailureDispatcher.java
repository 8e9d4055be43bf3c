/*
 * Maps a numeric failure code to the exception handed over, so every failure reaches the listener
 * through onFailure2.
 */
package com.dalmelin.notepad.backup;

/**
 * A {@link Runnable} posted to the handler when a backup or restore fails.
 */
public final class FailureDispatcher implements Runnable {

    public final BackupResultListener listener;
    public final Exception            error;
    public final int code;

    public FailureDispatcher(final BackupResultListener listener, Exception error,
                      int code) {
        this.code = code;
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        // Codes 2, 3 and 4 wrap the error as BackupException 3 "parse file failed"; codes 0, 1 and
        // any other value, such as 5, pass it unchanged, for example the BackupException 5 thrown
        // for a failed merge.
        switch (code) {
            case 0:
                listener.onFailure2(error);
                break;
            case 1:
                listener.onFailure2(error);
                break;
            case 2:
                listener.onFailure2(new BackupException(3, "parse file failed", error));
                break;
            case 3:
                listener.onFailure2(new BackupException(3, "parse file failed", error));
                break;
            case 4:
                listener.onFailure2(new BackupException(3, "parse file failed", error));
                break;

            default:
                listener.onFailure2(error);

                break;
        }
    }
}
