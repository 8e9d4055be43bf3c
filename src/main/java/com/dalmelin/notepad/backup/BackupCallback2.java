/*
 * Callback with a no-argument success method and a failure method that takes the exception and
 * returns a boolean.
 */
package com.dalmelin.notepad.backup;

public interface BackupCallback2 {
    void onSuccess();

    boolean onFailure(Exception ex);

}
