package com.dalmelin.notepad.backup;

/**
 * A backup or restore failure with a code the result handlers switch on: 1 no note, 2 no database
 * in the backup, 3 unreadable file, 4 nothing found on Drive, 5 merge failed.
 */
public final class BackupException extends Exception {
    public final int code;

    public BackupException(int code, String message) {
        super(message);
        this.code = code;
    }

    public BackupException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
