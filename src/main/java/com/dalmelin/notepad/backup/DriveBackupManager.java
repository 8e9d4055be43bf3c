/*
 * Wraps the Drive REST calls and local file handling that the Drive backup tasks rely on. Uploads
 * create files under either the app data space or a given folder id. Downloads either put
 * attachments into the files directory's attachment folder with a .attachment suffix stripped, or
 * fetch a database into temp_note.db and merge it through NoteMerger. copyDatabaseToCache makes
 * the local snapshot that gets uploaded, and two static helpers read and write the auto backup
 * preference.
 */
package com.dalmelin.notepad.backup;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Environment;

import androidx.biometric.NoteMerger;

import com.dalmelin.notepad.NotepadApplication;
import com.google.api.client.http.FileContent;
import com.google.api.client.util.DateTime;
import com.google.api.services.drive.Drive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Manager class that handles uploading and downloading backup files from Google
 * Drive.
 */
public final class DriveBackupManager {


    /**
     * Fallback database location used when getDatabasePath returns null, both here and in
     * BackupRunnable; it is built from NotepadApplication.instance when the class is initialised,
     * so that instance must already be set by then.
     */
    public static final String DB_PATH      = "data/" + Environment.getDataDirectory() .getAbsolutePath() + "/" + NotepadApplication.instance.getPackageName() + "/databases/note.db";
    public final                Context context;
    public final NoteMerger dbMerger;
    public final        ExecutorService executor;
    public final                Drive           driveService;

    public DriveBackupManager(final ContextWrapper context, Drive driveService) {
        this.executor = Executors.newCachedThreadPool();
        // Only the application context is kept, so the manager does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.driveService = driveService;
        // Merger used by restoreDatabase to bring a downloaded database into the local notes.
        dbMerger = new NoteMerger(context, 4);
    }

    /**
     * Helper function that returns {@code true} if the user has selected to
     * turn on auto backup.
     *
     * @return {@code true} if auto backup is turned on
     */
    public static boolean isAutoBackupEnabled(Context context) {
        // Reads the flag from the private file_backup_data preferences, giving false when it was
        // never set.
        return context.getSharedPreferences("file_backup_data", Context
                .MODE_PRIVATE)
                .getBoolean("PREF_KEY_AUTO_BACKUP_FLAG", false);
    }

    /**
     * Save a preference in storage for whether auto backup is turned on.
     *
     * @param enable True if auto backup should be turned on
     */
    public static void setAutoBackupEnabled(Context context, boolean enable) {
        SharedPreferences.Editor editor = context.getSharedPreferences("file_backup_data", Context.MODE_PRIVATE)
                .edit();
        editor.putBoolean("PREF_KEY_AUTO_BACKUP_FLAG", enable);
        // commit writes synchronously, so a read made right after this call sees the new value.
        editor.commit();
    }

    /**
     * 上传文件到appDataFolder
     *
     * @return Drive上的文件id，本地文件不存在时为null
     */
    public String uploadFile(java.io.File path, String name) throws IOException {

        // A missing local file yields null rather than an exception.
        if (!path.exists()) {
            return null;
        }

        path.getPath();

        // 创建并上传文件
        List<String> parents = new ArrayList<>();
        // appDataFolder is Drive's alias for the app's hidden data space, so the file does not
        // appear in the user's normal Drive listing.
        parents.add("appDataFolder");

        com.google.api.services.drive.model.File metadata = new com.google
                .api.services.drive.model.File()
                .setParents(parents)
                .setCreatedTime(new DateTime(System.currentTimeMillis()))
                .setName(name);

        FileContent mediaContent = new FileContent(null, path);
        com.google.api.services.drive.model.File googleFile = driveService.files().create(metadata, mediaContent).execute();
        // execute throws IOException on HTTP errors; this check covers only a null result.
        if (googleFile == null) {
            throw new IOException("Null result when requesting file creation.");
        }
        return googleFile.getId();
    }

    /**
     * Copies the local note database into the files directory for upload.
     */
    public java.io.File copyDatabaseToCache() throws IOException {
        // a) 查询db文件
        java.io.File oldFile = context.getDatabasePath("note.db");
        Objects.toString(oldFile);
        // Same fallback to the fixed path as the backup runnable uses.
        if (oldFile == null) {
            oldFile = new java.io.File(DB_PATH);
        }

        // The copy overwrites note_copy_backup.db in the files directory each time; the Drive
        // backup task deletes it after a successful upload.
        java.io.File newFile = new java.io.File(context.getFilesDir(), "note_copy_backup.db");
        FileOutputStream output = null;
        FileInputStream input = null;
        FileChannel channel = null;
        FileLock lock = null;

        try {
            output = new FileOutputStream(newFile);
            input = new FileInputStream(oldFile);

            channel = input.getChannel();
            // A shared lock over the whole file (position 0, length Long.MAX_VALUE) is taken on
            // the read channel before copying and held until the finally block.
            lock = channel.lock(0L, Long.MAX_VALUE, true);

            int count;
            byte[] bArr = new byte[1024];
            while (true) {
                count = input.read(bArr);
                // read returns -1 at end of file, which stops the loop; chunks of up to 1024 bytes
                // are written as they are read.
                if (count <= 0) {
                    break;
                }
                output.write(bArr, 0, count);
            }
        } finally {
            // The lock is released before its channel is closed, since releasing a lock whose
            // channel is already closed throws.
            if (lock != null) {
                lock.release();
            }
            if (channel != null) {
                channel.close();
            }
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        }
        return newFile;
    }

    /**
     * 下载附件
     */
    public void downloadAttachment(com.google.api.services.drive.model.File file)
            throws IOException {
        java.io.File filesDir = new java.io.File(context.getFilesDir(), "attachment");
        if (!filesDir.exists()) {
            filesDir.mkdirs();
        }
        java.io.File[] listFiles = null;
        if (filesDir.isDirectory()) {
            listFiles = filesDir.listFiles();
        }
        // Only Drive names ending in .attachment are treated as attachments; any other name
        // returns without a download.
        if (file.getName().endsWith(".attachment")) {
            //证明是附件
        } else {
            return;
        }
        if (listFiles != null) {
            for (java.io.File listFile : listFiles) {
                // A local file already present under the stripped name is not downloaded again, so
                // repeated restores fetch only missing attachments.
                if (file.getName().equals(listFile.getName() + ".attachment")) {
                    return;
                }
            }
        }
        // 去掉 .attachment 后缀作为本地文件名
        java.io.File target = new java.io.File(filesDir.getPath()
                + '/' + file.getName().substring(0, file.getName().length() +
                -11));
        // The target must resolve strictly inside the attachment directory, so a name leading
        // outside it throws before any file is created.
        if (!target.getCanonicalPath().startsWith(
                filesDir.getCanonicalPath() + java.io.File.separator)) {
            throw new IOException("Invalid attachment name: " + file.getName());
        }
        FileOutputStream outputStream = new FileOutputStream(target);
        // Download errors are swallowed and the partial target file is deleted, so a later call
        // downloads it again.
        try {
            driveService.files().get(file.getId()).executeMediaAndDownloadTo
                    (outputStream);
        } catch (Exception ignored) {
            outputStream.close();
            target.delete();
            return;
        }
        outputStream.close();

    }


    /**
     * 恢复数据库
     */
    public void restoreDatabase(com.google.api.services.drive.model.File driveDbFile)
            throws BackupException, IOException {

        // b) 从云盘下载到temp_note.db
        java.io.File localDbFile = new java.io.File(context.getFilesDir(), "temp_note.db");
        // temp_note.db is overwritten each time; the stream is closed even when the download
        // throws, and that IOException then propagates without a merge.
        FileOutputStream outputStream = new FileOutputStream(localDbFile);
        try {
            driveService.files().get(driveDbFile.getId()).executeMediaAndDownloadTo
                    (outputStream);
        } finally {
            outputStream.close();
        }
        // c）合并数据库
        try {
            // Any merge failure is rethrown as BackupException code 5 with the cause attached.
            dbMerger.merge(localDbFile);
        } catch (Exception e) {
            throw new BackupException(5,
                    "Merge Note Failed", e);
        }
    }


    /**
     * 上传文件到指定文件夹
     */
    public void uploadFileToFolder(String folderId, String key, java.io.File
            localDbFile) throws IOException {
        localDbFile.getPath();

        // Same upload as uploadFile but parented to folderId, with no existence check on the local
        // file and no id returned.
        List<String> parents = new ArrayList<>();
        parents.add(folderId);

        com.google.api.services.drive.model.File metadata = new com.google
                .api.services.drive.model.File()
                .setParents(parents)
                .setCreatedTime(new DateTime(System.currentTimeMillis()))
                .setName(key);
        FileContent mediaContent = new FileContent(null, localDbFile);
        com.google.api.services.drive.model.File googleFile = driveService.files().create(metadata, mediaContent).execute();
        // A null result throws IOException, which the folder backup in DriveBackupTask catches in
        // order to delete the new folder.
        if (googleFile == null) {
            throw new IOException("Null result when requesting file creation.");
        }
        googleFile.getId();
    }

}
