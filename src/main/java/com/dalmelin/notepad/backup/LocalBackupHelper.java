package com.dalmelin.notepad.backup;

/**
 * The host of the local zip backup and restore started from BackupActivity.
 */
public final class LocalBackupHelper extends BackupHost {
    /**
     * The name suggested to the document picker for a new backup zip.
     */
    public static final String BACKUP_FILE_NAME = "notepad_backup.zip";

    public LocalBackupHelper(BackupActivity activity) {
        super(activity);
    }
}
