/*
 * Turns a completion code from BackupRunnable into a listener call, and only codes 0 and 2 reach
 * onSuccess.
 */
package com.dalmelin.notepad.backup;

public final class SuccessDispatcher implements Runnable {

    public final BackupResultListener listener;
    public final int code;

    public SuccessDispatcher(final BackupResultListener listener, int code) {
        this.code = code;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Code 1 reports BackupException 2 "not found db file", and 3 or any other value reports
        // BackupException 2 "Restore Note Failed".
        switch (code) {
            case 0:
                listener.onSuccess();
                break;
            case 1:
                listener.onFailure2(new BackupException(2,
                        "not found db file"));
                break;
            case 2:
                listener.onSuccess();
                break;


            default:
                listener.onFailure2(new BackupException(2,
                        "Restore Note Failed"));
                break;
        }
    }
}
