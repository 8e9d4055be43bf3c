/*
 * Receives the end of a backup or restore, either through onSuccess or through onFailure2 with the
 * exception that caused it.
 */
package com.dalmelin.notepad.backup;

public interface BackupResultListener {

    void onSuccess();

    void onFailure2(Exception ex);
}
